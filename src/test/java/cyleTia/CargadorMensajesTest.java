/*
 * Tests the message loader through its public calls: loading Android and iOS exports, the events
 * sent to listeners, and rejection of a bad date pattern.
 */
package cyleTia;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CargadorMensajesTest
{
	private static final String ANDROID = "dd/MM/yy, HH:mm";

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();

	/**
	 * Writes the text to a new file in the rule's temporary folder and returns its path. JUnit
	 * deletes the folder after each test.
	 */
	private String fichero(String texto) throws Exception
	{
		File f = carpeta.newFile();
		Files.writeString (f.toPath(), texto);
		return (f.getPath());
	}

	@Test
	public void cargaAndroidEIos() throws Exception
	{
		CargadorMensajes cargador = new CargadorMensajes();
		// The first line has no ": ", so its author is null. "qué tal" has no date and joins
		// Marta's message.
		cargador.cargarMensajes (ANDROID, fichero ("03/02/24, 09:15 - Cifrados.\n03/02/24, 09:16 - Marta: Hola\nqué tal\n03/02/24, 09:17 - Pablo: Sí, a las 9: llevo vino\n"), "Android");
		assertEquals (List.of (new MensajeWhatsApp (LocalDateTime.of (2024, 2, 3, 9, 15), null, "Cifrados."),
			new MensajeWhatsApp (LocalDateTime.of (2024, 2, 3, 9, 16), "Marta", "Hola\nqué tal"),
			new MensajeWhatsApp (LocalDateTime.of (2024, 2, 3, 9, 17), "Pablo", "Sí, a las 9: llevo vino")), cargador.getMensajes());

		// The second load must replace the earlier messages, not add to them.
		cargador.cargarMensajes ("d/M/yy, HH:mm:ss", fichero ("[7/11/25, 18:05:02] Luz: hola\n"), "iOS");
		assertEquals (List.of (new MensajeWhatsApp (LocalDateTime.of (2025, 11, 7, 18, 5, 2), "Luz", "hola")), cargador.getMensajes());
	}

	@Test
	public void notificaSoloUnChatNuevo() throws Exception
	{
		CargadorMensajes cargador = new CargadorMensajes();
		List<EventObject> eventos = new ArrayList<>();
		cargador.addListener (eventos::add);
		String primero = fichero ("03/02/24, 09:16 - Marta: Hola\n");
		cargador.cargarMensajes (ANDROID, primero, "Android");
		cargador.cargarMensajes (ANDROID, primero, "Android");
		List<MensajeWhatsApp> antiguo = cargador.getMensajes();
		cargador.cargarMensajes (ANDROID, fichero ("03/02/24, 09:18 - Pablo: Adiós\n"), "Android");
		// The ".no" path names no file, and the call must still return normally. Across four
		// loads, only two events are expected. The second event carries Marta's chat as the old
		// one and the current messages as the new one.
		cargador.cargarMensajes (ANDROID, primero + ".no", "Android");

		assertEquals (2, eventos.size());
		MensajesCargadosEvent evento = (MensajesCargadosEvent)eventos.get (1);
		assertEquals (antiguo, evento.getChatAntiguo());
		assertEquals (evento.getChatNuevo(), cargador.getMensajes());
	}

	@Test(expected = IllegalArgumentException.class)
	public void patronInvalido() throws Exception
	{
		// "{" is reserved in DateTimeFormatter patterns, so loading must fail with
		// IllegalArgumentException.
		new CargadorMensajes().cargarMensajes ("dd/MM/yy {", fichero (""), "Android");
	}
}
