/*
 * Holds the mod file's version label as a constant; the private constructor blocks instances.
 */
package obrivia;

public final class ModFileVersion {

    public static final String MOD_FILE_VERSION = "1.3-1.20.1-Beta";

    private ModFileVersion() {
    }
}
