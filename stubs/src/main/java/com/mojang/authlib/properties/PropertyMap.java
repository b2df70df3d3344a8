// Stand-in for Mojang's authlib, not the real thing: a profile's properties by name.
package com.mojang.authlib.properties;

import java.util.LinkedHashMap;

public class PropertyMap extends LinkedHashMap<String, Property> {
	private static final long serialVersionUID = 1L;
}
