package config;

/**
 * The asset database every helper in app.shortcuts.data opens (assets/databases/DATABASE_NAME).
 */
public class DatabaseConfig {
    /**
     * Must match the file name of the shipped asset, including the extension.
     */
    public static final String DATABASE_NAME = "shortcuts.db";
    public static final int DATABASE_VERSION = 1;
}
