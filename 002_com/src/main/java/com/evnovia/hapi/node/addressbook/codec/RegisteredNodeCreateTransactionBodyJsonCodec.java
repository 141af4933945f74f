/*
 * Converts RegisteredNodeCreateTransactionBody records to and from JSON text. parse walks the
 * key/value pairs of an already-parsed JSON object, matches each converted key against three known
 * names, and delegates nested values to their types' JSON codecs with maxDepth lowered by one.
 * toJSON writes only fields that hold a non-empty value, each on its own line at two extra spaces
 * of indent.
 */
package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;

import java.util.Collections;
import java.util.List;

/**
 * Auto generated codec for json object/object com.evnovia.hapi.node.addressbook.RegisteredNodeCreateTransactionBody
 */
public final class RegisteredNodeCreateTransactionBodyJsonCodec implements com.evnovia.pbj.runtime.JsonCodec<com.evnovia.hapi.node.addressbook.RegisteredNodeCreateTransactionBody> {

	@Override
	@edu.umd.cs.findbugs.annotations.NonNull
	public com.evnovia.hapi.node.addressbook.RegisteredNodeCreateTransactionBody parse(@edu.umd.cs.findbugs.annotations.Nullable
          final com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws com.evnovia.pbj.runtime.ParseException {
		// Each nested call passes maxDepth - 1, so excessive nesting fails here before any pair is
		// read.
		if (maxDepth < 0) {
			throw new com.evnovia.pbj.runtime.ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			com.evnovia.hapi.node.base.Key temp_admin_key = null;
			// When a key is absent, adminKey stays null, description is "" rather than null, and
			// serviceEndpoint is the immutable empty list.
			String temp_description = "";
			List<com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint> temp_service_endpoint = Collections.emptyList();
			for (com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext kvPair : root.pair()) {
				// Keys are converted by JsonTools.toJsonFieldName before matching, and the case
				// labels use the camelCase spelling. A key that repeats overwrites the earlier
				// value.
				final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
				switch (fieldName) {
					case "adminKey" -> { // Field admin_key of type message com.evnovia.hapi.node.base.Key -> MESSAGE
						// The nested Key is always parsed with strictMode false, so its unknown
						// keys are tolerated even when the outer parse is strict.
						final com.evnovia.hapi.node.base.Key value =
							 com.evnovia.hapi.node.base.Key.JSON.parse(
									kvPair.value().getChild(com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext.class, 0),
									false,
									maxDepth - 1,
									maxSize);
						temp_admin_key = (value);
					}
					case "description" -> { // Field description of type wrapper com.evnovia.hapi.node.base.StringValue -> STRING
						// When the JSON value is not a string, null is passed on to the size check
						// in place of text.
						final String value =
									JsonTools.unescape(
										JsonTools.checkSize(
											"description",
											kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(),
											maxSize));
						temp_description = (value);
					}
					case "serviceEndpoint" -> { // Field service_endpoint of type repeated com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint -> MESSAGE
						// The array's element count is checked against maxSize before any element
						// is parsed.
						final List<com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint> value =
							com.evnovia.pbj.runtime.JsonTools.
							 parseObjArray(
										com.evnovia.pbj.runtime.JsonTools.checkSize(
											"service_endpoint",
											kvPair.value().arr().value(),
											maxSize),
									 com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.JSON,
									maxDepth - 1,
									maxSize
							);
						temp_service_endpoint = (value);
					}
					default -> {
						// In non-strict mode unknown keys are dropped silently; unlike the binary
						// codec, nothing is kept for writing back.
						if (strictMode) {
							throw new com.evnovia.pbj.runtime.UnknownFieldException(kvPair.STRING().getText());
						}
					}
				}
			}
			return new com.evnovia.hapi.node.addressbook.RegisteredNodeCreateTransactionBody(
				temp_admin_key,
				temp_description,
				temp_service_endpoint
			);
		} catch (Exception ex) {
			// Every exception, including a ParseException from a nested parse, is wrapped in a new
			// ParseException.
			throw new ParseException(ex);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toJSON(@edu.umd.cs.findbugs.annotations.NonNull final com.evnovia.hapi.node.addressbook.RegisteredNodeCreateTransactionBody data, String indent,
			boolean inline) {
		final StringBuilder sb = new StringBuilder();
		// With inline true the opening brace gets no leading indent, because it follows a key on
		// the same line.
		sb.append(inline ? "{\n" : indent + "{\n");
		final String childIndent = indent + "  ";
		final java.util.List<String> fieldLines = new java.util.ArrayList<>();

		if (data.adminKey() != null) {
			fieldLines.add(JsonTools.field(childIndent, "adminKey", com.evnovia.hapi.node.base.Key.JSON, data.adminKey()));
		}
		// A null or empty description is left out, and parse reads the missing key back as "".
		if (data.description() != null && !data.description().isEmpty()) {
			fieldLines.add(JsonTools.field("description", data.description()));
		}
		// An empty endpoint list is left out entirely rather than written as an empty array.
		if (!data.serviceEndpoint().isEmpty()) {
			fieldLines.add(
					JsonTools.arrayField(childIndent, "serviceEndpoint", com.evnovia.hapi.node.addressbook.RegisteredServiceEndpoint.JSON, data.serviceEndpoint()));
		}
		if (!fieldLines.isEmpty()) {
			sb.append(childIndent);
			// Joining with a comma, newline and indent puts commas only between fields, so the
			// last field has no trailing comma.
			sb.append(String.join(",\n" + childIndent, fieldLines));
			sb.append("\n");
		}
		// When no field was written, the output is just the opening brace, a newline and the
		// closing brace.
		sb.append(indent + "}");
		return sb.toString();
	}
}
