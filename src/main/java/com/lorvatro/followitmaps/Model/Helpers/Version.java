package com.lorvatro.followitmaps.Model.Helpers;

/**
 * A dotted version string such as "1.2.10". Parts compare numerically, and a missing part counts
 * as 0, so "1.2" equals "1.2.0" and "1.2.10" is newer than "1.2.9".
 */
public class Version implements Comparable<Version> {

    private String version;

    public Version(String version) {
        this.version = version;
    }

    @Override
    public int compareTo(Version other) {
        String[] parts = version.split("\\.");
        String[] otherParts = other.version.split("\\.");
        int length = Math.max(parts.length, otherParts.length);

        for (int i = 0; i < length; i++) {
            int part = i < parts.length ? Integer.parseInt(parts[i]) : 0;
            int otherPart = i < otherParts.length ? Integer.parseInt(otherParts[i]) : 0;
            if (part != otherPart) {
                // -1 or 1, which is what BaseHelper.checkVersion tests for.
                return Integer.compare(part, otherPart);
            }
        }
        return 0;
    }
}
