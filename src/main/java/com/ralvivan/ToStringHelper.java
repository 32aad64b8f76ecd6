/*
 * Accumulates key=value pairs in a StringBuilder and puts ", " before every pair but the first.
 * toString adds the closing brace to a copy, so the builder stays open and more pairs can still be
 * added.
 */
package com.ralvivan;

/**
 * Builds a toString() text of the form {@code Name{key=value, key=value}}.
 */
public final class ToStringHelper {
	private final StringBuilder builder;
	private boolean first = true;

	public ToStringHelper(String name) {
		builder = new StringBuilder(name).append('{');
	}

	public ToStringHelper add(String key, Object value) {
		if (!first)
			builder.append(", ");
		first = false;
		builder.append(key).append('=').append(value);
		return this;
	}

	@Override
	public String toString() {
		return builder.toString() + '}';
	}
}
