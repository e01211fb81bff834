package net.dorravan.eaa.custom.ping;

public class PingColors {
    /**
     * @return where value lies between start and end, as an offset from 0.0 to 1.0
     */
    static float computeOffset(int start, int end, int value) {
        // Not clamped: start 0, end 10 and value 15 give 1.5.
        return (float) (value - start) / (end - start);
    }
}
