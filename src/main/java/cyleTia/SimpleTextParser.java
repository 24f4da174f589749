/*
 * Reads a chat export file line by line and builds a list of messages. A line that starts with a
 * date followed by the platform's separator opens a new message. Any other line is added, after a
 * newline, to the previous message's text. Lines before the first dated line are dropped.
 */
package cyleTia;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

public class SimpleTextParser
{
	public static List<MensajeWhatsApp> parse(String fichero, String formato, Plataforma plataforma) throws IOException
	{
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern (formato);
		// Android lines read "date - ...". The other format opens with one character before the
		// date and closes it with "] ", so its date starts at index 1.
		String separador = (plataforma == Plataforma.ANDROID) ? " - " : "] ";
		int inicio = (plataforma == Plataforma.ANDROID) ? 0 : 1;
		List<MensajeWhatsApp> mensajes = new ArrayList<MensajeWhatsApp>();

		for (String linea : Files.readAllLines (Paths.get (fichero), StandardCharsets.UTF_8))
		{
			int fin = linea.indexOf (separador);
			LocalDateTime fecha = null;
			try
			{
				// With no separator, fin is -1 and substring throws, which, like a bad date,
				// leaves fecha null.
				fecha = LocalDateTime.parse (linea.substring (inicio, fin), formatter);
			}
			catch (DateTimeParseException | IndexOutOfBoundsException e)
			{
			}
			if (fecha != null)
			{
				String resto = linea.substring (fin + separador.length());
				int dosPuntos = resto.indexOf (": ");
				// Only the first ": " splits author from text, so "Pablo: Sí, a las 9: llevo vino"
				// gives author Pablo. With no ": ", the author is null and the whole rest is the
				// text.
				String autor = (dosPuntos < 0) ? null : resto.substring (0, dosPuntos);
				mensajes.add (new MensajeWhatsApp (fecha, autor, resto.substring ((dosPuntos < 0) ? 0 : dosPuntos + 2)));
			}
			else if (!mensajes.isEmpty())
			{
				// The last message is swapped for a copy with the line appended, since messages
				// have no setters.
				MensajeWhatsApp anterior = mensajes.remove (mensajes.size() - 1);
				mensajes.add (new MensajeWhatsApp (anterior.getFecha(), anterior.getAutor(), anterior.getTexto() + "\n" + linea));
			}
		}
		return (mensajes);
	}
}
