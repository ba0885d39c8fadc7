package io.bidmachine.util;

/**
 * An app component that a rendering action resolved: its package and class.
 */
public final class ComponentInfo {
    public final String packageName;
    public final String className;

    public ComponentInfo(String packageName, String className) {
        this.packageName = packageName;
        this.className = className;
    }

    @Override
    public String toString() {
        return packageName + "/" + className;
    }
}
