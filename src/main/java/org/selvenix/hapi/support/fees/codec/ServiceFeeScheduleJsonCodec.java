/*
 * Converts a ServiceFeeSchedule to and from JSON. parseImpl walks the key/value pairs of an
 * already-parsed JSON object to fill a name and a list of ServiceFeeDefinition entries. toJSONImpl
 * prints only the fields that differ from their defaults. Nested entries go through
 * ServiceFeeDefinition.JSON in both directions, and parsing passes maxDepth minus one to bound
 * nesting. Failures inside the try reach callers as ParseException.
 */
package org.selvenix.hapi.support.fees.codec;

public final class ServiceFeeScheduleJsonCodec extends com.evnovia.pbj.runtime.JsonCodec<org.selvenix.hapi.support.fees.ServiceFeeSchedule> {
    @Override
    @edu.umd.cs.findbugs.annotations.NonNull
    protected final org.selvenix.hapi.support.fees.ServiceFeeSchedule parseImpl(@edu.umd.cs.findbugs.annotations.Nullable com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext root, final boolean strictMode, int maxDepth, final int maxSize) throws com.evnovia.pbj.runtime.ParseException {
        if (maxDepth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Absent keys keep these defaults, an empty name and an empty list. A key that appears
            // twice keeps its last value, because each pair overwrites.
            java.lang.String temp_name = "";
            java.util.List<org.selvenix.hapi.support.fees.ServiceFeeDefinition> temp_schedule = java.util.Collections.emptyList();
            for (com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext kvPair : root.pair()) {
                switch (com.evnovia.pbj.runtime.JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // A value that is not a JSON string reaches checkSize as null. The size check
                    // runs on the text before unescape.
                    case "name" ->
                        // read string field
                        temp_name = com.evnovia.pbj.runtime.JsonTools.unescape(com.evnovia.pbj.runtime.JsonTools.checkSize("name", kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize));
                    case "schedule" ->
                        // read array / list field
                        temp_schedule = com.evnovia.pbj.runtime.JsonTools.parseObjArray(com.evnovia.pbj.runtime.JsonTools.checkSize("schedule", kvPair.value().arr().value(), maxSize), org.selvenix.hapi.support.fees.ServiceFeeDefinition.JSON, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) {
                            throw new com.evnovia.pbj.runtime.UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new org.selvenix.hapi.support.fees.ServiceFeeSchedule(temp_name, temp_schedule);
        } catch (Exception ex) {
            throw new com.evnovia.pbj.runtime.ParseException(ex);
        }
    }

    @Override
    protected java.lang.String toJSONImpl(@edu.umd.cs.findbugs.annotations.NonNull final org.selvenix.hapi.support.fees.ServiceFeeSchedule data, final String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");

        String childIndent = indent + "  ";
        java.util.List<String> fieldLines = new java.util.ArrayList<>();
        // Default fields are left out, so an empty name and no entries print only the braces:
        // "{\n}" at indent "".
        if ((data.name() != null) && (!data.name().isEmpty())) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("name", data.name()));
        }
        if (!data.schedule().isEmpty()) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.arrayField(childIndent, "schedule", org.selvenix.hapi.support.fees.ServiceFeeDefinition.JSON, data.schedule()));
        }

        // Field lines follow childIndent and are joined by a comma, newline and childIndent. For
        // example, lines a and b at indent "" give "{\n  a,\n  b\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
