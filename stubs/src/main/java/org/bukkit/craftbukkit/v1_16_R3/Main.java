// Stand-in server's start: loads and enables the plugin jar, then runs console lines from standard input.
package org.bukkit.craftbukkit.v1_16_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("usage: java -jar stand-in-server.jar <plugin.jar> [--no-economy]");
            System.exit(2);
        }
        CraftServer server = new CraftServer(new File("."), !Arrays.asList(args).contains("--no-economy"));
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.println("> " + line);
            if (!server.handle(line)) {
                return;
            }
        }
        server.stop();
    }
}
