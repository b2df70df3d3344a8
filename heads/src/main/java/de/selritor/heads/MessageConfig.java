/*
 * Reads the prefix and the permission and give messages from Main.cfg when constructed, turning
 * each & into § so the colour codes apply.
 */
package de.selritor.heads;

public class MessageConfig {
	public String Prefix = Main.cfg.getString("CONFIG.PREFIX").replace("&", "§");
	public String NoPermissions = Main.cfg.getString("CONFIG.NOPERMISSIONS").replace("&", "§");
	public String GiveHead = Main.cfg.getString("CONFIG.GIVEHEADMESSAGE").replace("&", "§");
	public String GiveHeadOther = Main.cfg.getString("CONFIG.GIVEOTHERMESSAGE").replace("&", "§");
}
