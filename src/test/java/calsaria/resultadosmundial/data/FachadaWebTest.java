/*
 * Tests FachadaWeb against ServidorResultados reached through the proxy settings. One test serves
 * a single match and checks every field of the parsed Partido, nulls included. The other stops the
 * server before the request, so the connection fails and the result must be empty.
 */
package calsaria.resultadosmundial.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import servidor.ServidorResultados;

public class FachadaWebTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	@Test
	public void leeLosPartidosConCadaCampoComoLlega() throws Exception {
		Path datos = carpeta.newFile("partidos.json").toPath();
		// round and live_minute are JSON null and status is -1, checking that nulls stay null and
		// a negative number passes through unchanged.
		Files.write(datos, ("[{\"id\":7,\"group\":3,\"round\":null,\"local\":\"Costa de Marfil\",\"visitor\":\"Japón\","
				+ "\"schedule\":\"2014-06-14 22:00:00\",\"local_goals\":2,\"visitor_goals\":1,\"live_minute\":null,"
				+ "\"status\":-1}]").getBytes(StandardCharsets.UTF_8));
		HttpServer servidor = ServidorResultados.arranca(0, datos);
		ServidorResultados.usaComoProxy(servidor);
		try {
			// The request goes to the proxy set above, which answers for any host, so only the
			// /partidos path matters.
			ArrayList<Partido> partidos = new FachadaWeb("http://results.example").getPartidos();
			assertEquals(1, partidos.size());
			Partido p = partidos.get(0);
			assertEquals(Integer.valueOf(7), p.getId());
			// This compares with == rather than equals, so the value must be the shared Integer
			// that Integer.valueOf gives for small numbers such as 3.
			assertTrue(p.getGroup() == Integer.valueOf(3));
			assertNull(p.getRound());
			assertEquals("Costa de Marfil", p.getLocal());
			assertEquals("Japón", p.getVisitor());
			assertEquals("2014-06-14 22:00:00", p.getSchedule());
			assertEquals(Integer.valueOf(2), p.getLocal_goals());
			assertEquals(Integer.valueOf(1), p.getVisitor_goals());
			assertNull(p.getLive_minute());
			assertEquals(Integer.valueOf(-1), p.getStatus());
		} finally {
			servidor.stop(0);
		}
	}

	@Test
	public void sinServicioDevuelveListaVacia() throws Exception {
		// An empty temporary file is served, but the server is stopped before any request.
		HttpServer servidor = ServidorResultados.arranca(0, carpeta.newFile().toPath());
		ServidorResultados.usaComoProxy(servidor);
		// Once stopped, the proxy port refuses connections, and the IOException inside the worker
		// thread leaves the list empty.
		servidor.stop(0);
		assertEquals(0, new FachadaWeb("http://results.example").getPartidos().size());
	}
}
