/*
 * Tests the plug-in's update check against chosen addresses by setting the system property
 * havenstattrackers.update-url before Host loads Main. start copies every record of the
 * HavenStatTrackers logger into logged as level plus message, then waits for an expected line.
 * restore puts the property back and drops the filter after each test. One test serves version
 * strings from a local HttpServer, and the other uses an address where the check fails.
 */
package alrivel.havenstattrackers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import standin.Host;

class UpdateTest {

	final List<String> logged = new CopyOnWriteArrayList<String>();
	final String address = System.getProperty("havenstattrackers.update-url");

	@AfterEach
	void restore() {
		System.setProperty("havenstattrackers.update-url", address);
		Logger.getLogger("HavenStatTrackers").setFilter(null);
	}

	/** Starts the plug-in with the update page at that address and waits for a line that starts so. */
	Main start(File root, String url, String line) throws Exception {
		// The filter returns what List.add returns, which is always true, so records still reach
		// the log.
		Logger.getLogger("HavenStatTrackers").setFilter(record -> logged.add(record.getLevel() + " " + record.getMessage()));
		System.setProperty("havenstattrackers.update-url", url);
		Main plugin = (Main) Host.load(root);
		// Polls up to 100 times, 50 ms apart, about five seconds in all, for the expected line.
		for (int i = 0; i < 100 && logged.stream().noneMatch(entry -> entry.startsWith(line)); i++) {
			Thread.sleep(50);
		}
		assertTrue(logged.stream().anyMatch(entry -> entry.startsWith(line)), logged.toString());
		return plugin;
	}

	@Test
	void onlyANewerVersionLogsTheUpdate(@TempDir File root) throws Exception {
		List<String> queries = new CopyOnWriteArrayList<String>();
		// Held in an array so the handler lambda sees the reply that is set later.
		String[] served = {"1.0.10-beta"};
		// Port 0 asks the system for any free port.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			queries.add(exchange.getRequestURI().getQuery());
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(served[0].getBytes());
			exchange.close();
		});
		server.start();
		try {
			String url = "http://localhost:" + server.getAddress().getPort() + "/?resource=";
			Main plugin = start(root, url, "WARNING An update has been found! (v1.0.10-beta, you are on v1.0.0)");
			assertEquals(false, plugin.uptodate);
			assertEquals(List.of("resource=110869"), queries);
			// 0.10.10 is below the running v1.0.0, so a fresh load in another folder should log
			// that it is up to date.
			served[0] = "0.10.10";
			assertEquals(true, start(new File(root, "older"), url, "INFO Up to date.").uptodate);
		} finally {
			server.stop(0);
		}
	}

	@Test
	void unreachableAddressLogsAWarningAndHandsNothingOn(@TempDir File root) throws Exception {
		Main plugin = start(root, "http://localhost:9/nothing?resource=", "WARNING Unable to check for updates at http://localhost:9/nothing");
		assertEquals(true, plugin.uptodate);
		assertEquals(Integer.MAX_VALUE, plugin.newupdate);
	}
}
