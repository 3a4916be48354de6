// Replacement for the results web service, which can't be had here: a small HTTP server on this
// machine that answers GET /partidos with the match data file it is given, read anew at each
// request. The app reaches it through the JVM's proxy settings (http.proxyHost, http.proxyPort).
package servidor;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class ServidorResultados {

	/** Starts the server on the given port of 127.0.0.1; port 0 takes a free one. */
	public static HttpServer arranca(int puerto, final Path datos) throws IOException {
		HttpServer servidor = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
		servidor.createContext("/partidos", intercambio -> {
			byte[] cuerpo = Files.readAllBytes(datos);
			intercambio.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			intercambio.sendResponseHeaders(200, cuerpo.length);
			try (OutputStream salida = intercambio.getResponseBody()) {
				salida.write(cuerpo);
			}
		});
		servidor.start();
		return servidor;
	}

	/** Points the JVM's plain-http requests at the server, so the app's URL stays as it is. */
	public static void usaComoProxy(HttpServer servidor) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(servidor.getAddress().getPort()));
	}
}
