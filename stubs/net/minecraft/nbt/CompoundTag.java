// Stand-in for Minecraft 1.19.2 (not the real game): only what Copper Technologies calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void m_128347_(String key, double value) {
		values.put(key, value);
	}

	public double m_128459_(String key) {
		return values.get(key) instanceof Double value ? value : 0;
	}

	public void m_128379_(String key, boolean value) {
		values.put(key, value);
	}

	public boolean m_128471_(String key) {
		return values.get(key) instanceof Boolean value && value;
	}

	public void m_128359_(String key, String value) {
		values.put(key, value);
	}

	public String m_128461_(String key) {
		return values.get(key) instanceof String value ? value : "";
	}

	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		copy.values.putAll(values);
		return copy;
	}

	/**
	 * Writes key, Java class name and text per entry here, unlike Minecraft's typed binary NBT.
	 */
	public void write(FriendlyByteBuf buffer) {
		buffer.writeInt(values.size());
		values.forEach((key, value) -> {
			buffer.m_130070_(key);
			buffer.m_130070_(value.getClass().getSimpleName());
			buffer.m_130070_(value.toString());
		});
	}

	public static CompoundTag read(FriendlyByteBuf buffer) {
		CompoundTag tag = new CompoundTag();
		for (int i = buffer.readInt(); i > 0; i--) {
			String key = buffer.m_130277_();
			String type = buffer.m_130277_();
			String value = buffer.m_130277_();
			tag.values.put(key, switch (type) {
				case "Double" -> Double.valueOf(value);
				case "Boolean" -> Boolean.valueOf(value);
				// Anything other than a Double or Boolean reads back as a String.
				default -> value;
			});
		}
		return tag;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof CompoundTag tag && tag.values.equals(values);
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
