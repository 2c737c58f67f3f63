/*
 * Gives player-head items a custom texture. A static block looks up the private profile field of
 * the server's CraftMetaSkull class once. setHead builds a game profile from the configured UUID,
 * with a textures property holding the Base64 of a small JSON skin record that points at
 * TextureID, and writes that profile into the meta through the field. modifyItem only delegates,
 * and setHead is static, so other code can call it directly.
 */
package me.theone1000.lootcrates.item.configurator.impl;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.UUID;

import joptsimple.internal.Strings;

import me.theone1000.lootcrates.Main;
import me.theone1000.lootcrates.item.configurator.MetaConfigurator;
import me.theone1000.lootcrates.util.LoggerInstance;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.libs.org.apache.commons.codec.binary.Base64;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SkullMetaConfigurator implements MetaConfigurator {

	/**
	 * Shared by every call; it stays null when the reflective lookup fails.
	 */
	private static final Field PROFILE_FIELD;

	static {
		// The CraftBukkit package carries the server version, e.g. org.bukkit.craftbukkit.<version>
		String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];

		Field profileField = null;

		try {
			// The version segment is index 3 of the dot-split package name, which sits right after
			// org, bukkit and craftbukkit.
			profileField = Class.forName("org.bukkit.craftbukkit." + version + ".inventory.CraftMetaSkull").getDeclaredField("profile");
			profileField.setAccessible(true);
		} catch (NoSuchFieldException | SecurityException | ClassNotFoundException e) {
			// Lookup failures are only printed, so the field stays null.
			e.printStackTrace();
		}

		PROFILE_FIELD = profileField;
	}

	public static void setHead(ItemMeta meta, ConfigurationSection input){

		LoggerInstance logger = LoggerInstance.getLogger(Main.class);

		String uuidString = input.getString("UUID");

		// Both UUID and TextureID must be present and the UUID must parse; any failure is logged
		// and leaves the meta untouched.
		if(uuidString == null){
			logger.log("UUID is missing from " + input.getCurrentPath() + ". Skipping");
			return;
		}

		String textureID = input.getString("TextureID");

		if(Strings.isNullOrEmpty(textureID)){
			logger.log("TextureID is missing from " + input.getCurrentPath()+". Skipping");
			return;
		}

		UUID uuid;

		try{
			uuid = UUID.fromString(uuidString);
		} catch (IllegalArgumentException e){
			logger.log("Invalid UUID " + uuidString + " in " + input.getCurrentPath());
			return;
		}

		// The profile name is left null; only the id and the texture property are filled.
		GameProfile profile = new GameProfile(uuid, null);

		String url = "http://textures.minecraft.net/texture/" + textureID;

		// The JSON names the skin by the texture address built from TextureID and is stored
		// Base64-encoded.
		byte[] encodedData = Base64.encodeBase64(String.format("{textures:{SKIN:{url:\"%s\"}}}", url).getBytes());

		profile.getProperties().put("textures", new Property("textures", new String(encodedData)));

		try {
			// The field is set directly, outside the meta's public methods; reflection errors are
			// printed rather than logged.
			PROFILE_FIELD.set(meta, profile);
		} catch (IllegalArgumentException | IllegalAccessException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void modifyItem(ItemMeta meta, ItemStack item, ConfigurationSection input) {
		setHead(meta, input);
	}

}
