// Stand-in for CraftBukkit's relocated commons-codec Base64: hands on to the real library.
package org.bukkit.craftbukkit.libs.org.apache.commons.codec.binary;

public final class Base64 {
    private Base64() {
    }

    public static byte[] encodeBase64(byte[] data) {
        return org.apache.commons.codec.binary.Base64.encodeBase64(data);
    }
}
