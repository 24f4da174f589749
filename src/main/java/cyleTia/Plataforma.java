/*
 * Platform chosen by CargadorMensajes and passed to SimpleTextParser.parse.
 */
package cyleTia;

public enum Plataforma
{
	IOS, ANDROID;
}
