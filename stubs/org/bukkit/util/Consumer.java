// Bukkit stand-in.
package org.bukkit.util;

public interface Consumer<T> extends java.util.function.Consumer<T> {
}
