package app.flags;

public final class FlagConstants {
    public static int value;
}
