// Stand-in for Minecraft's ClientPlayNetworkHandler: the player list of the lobby.
package net.minecraft;

import java.util.Collection;
import java.util.List;

public class class_634 {
    private final List<class_640> entries;

    /**
     * The entries are fixed when the handler is built, whereas the game fills its list from server
     * packets.
     */
    public class_634(List<class_640> entries) {
        this.entries = entries;
    }

    public class_640 method_2874(String name) {
        return entries.stream().filter(entry -> entry.method_2966().getName().equals(name)).findFirst().orElse(null);
    }

    public Collection<class_640> method_2880() {
        return entries;
    }
}
