// Stand-in for Minecraft's ScoreboardObjective: its scores by player name.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_266 {
    public final Map<String, Integer> scores = new HashMap<>();
}
