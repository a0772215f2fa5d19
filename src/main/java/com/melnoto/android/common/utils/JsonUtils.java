/*
 * Converts between JSON text and objects, using a fresh Gson on each call.
 */
package com.melnoto.android.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.internal.Primitives;

import java.io.StringReader;
import java.io.StringWriter;

public final class JsonUtils {
  public static <T> T fromJson(String json, Class<T> classOfT) {
    Gson gson = new Gson();
    // A null string gives null. Wrapping the class lets primitive types work, so int.class returns
    // an Integer.
    Object obj = json == null ? null : gson.fromJson(new StringReader(json), classOfT);
    return Primitives.wrap(classOfT).cast(obj);
  }
  
  public static String toJson(Object obj) {
	    Gson gson = new Gson();
	    // A null object becomes the JSON text null.
	    if (obj == null) {
	      JsonNull jsonNull = JsonNull.INSTANCE;
	      StringWriter writer = new StringWriter();
	      gson.toJson(jsonNull, writer);
	      return writer.toString();
	  } else {
	      // Serialises with the runtime class, so subclass fields are written even when the
	      // declared type is a parent.
	      Class<?> c = obj.getClass();
	      StringWriter writer = new StringWriter();
	      gson.toJson(obj, c, writer);
	      return writer.toString();
	  }	    
  }

}
