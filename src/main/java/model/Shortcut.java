package model;

/**
 * One row of MST_Shortcut: the key (or code, colour or symbol), what it does, and the program it
 * belongs to.
 */
public class Shortcut {
    private String shortcut;
    private String description;
    private String remarks;
    private String osId;

    /**
     * The getter name differs from the field and its setter; the adapters call this one.
     */
    public String getShortcutKey() {
        return shortcut;
    }

    public void setShortcut(String shortcut) {
        this.shortcut = shortcut;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setOsId(String osId) {
        this.osId = osId;
    }

    /**
     * The text a picked search suggestion leaves in the box; the central search looks up the part
     * before " - ".
     */
    @Override
    public String toString() {
        // A null field prints as "null" in the text. Example: key Ctrl+C with description Copy
        // gives "Ctrl+C - Copy".
        return shortcut + " - " + description;
    }
}
