/*
 * Converts a VariableRateDefinition to and from JSON. parseImpl reads an integer maxMultiplier and
 * a nested pricingCurve object, and toJSONImpl writes each only when it is set. PricingCurve.JSON
 * parses and prints the nested object, with parsing one depth level further down.
 */
package org.selvenix.hapi.support.fees.codec;

public final class VariableRateDefinitionJsonCodec extends com.evnovia.pbj.runtime.JsonCodec<org.selvenix.hapi.support.fees.VariableRateDefinition> {
    @Override
    @edu.umd.cs.findbugs.annotations.NonNull
    protected final org.selvenix.hapi.support.fees.VariableRateDefinition parseImpl(@edu.umd.cs.findbugs.annotations.Nullable com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext root, final boolean strictMode, int maxDepth, final int maxSize) throws com.evnovia.pbj.runtime.ParseException {
        if (maxDepth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Absent keys leave maxMultiplier at 0 and pricingCurve null. A repeated key keeps its
            // last value.
            int temp_max_multiplier = 0;
            org.selvenix.hapi.support.fees.PricingCurve temp_pricing_curve = null;
            for (com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext kvPair : root.pair()) {
                switch (com.evnovia.pbj.runtime.JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "maxMultiplier" ->
                        // read number field
                        temp_max_multiplier = com.evnovia.pbj.runtime.JsonTools.parseInteger(kvPair.value());
                    // The nested object is the first object child of the value node. It is parsed
                    // with strict mode passed as false, whatever strictMode this call received,
                    // and with maxDepth minus one.
                    case "pricingCurve" ->
                        // read message field
                        temp_pricing_curve = org.selvenix.hapi.support.fees.PricingCurve.JSON.parse(kvPair.value().getChild(com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) {
                            throw new com.evnovia.pbj.runtime.UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new org.selvenix.hapi.support.fees.VariableRateDefinition(temp_max_multiplier, temp_pricing_curve);
        } catch (Exception ex) {
            throw new com.evnovia.pbj.runtime.ParseException(ex);
        }
    }

    @Override
    protected java.lang.String toJSONImpl(@edu.umd.cs.findbugs.annotations.NonNull final org.selvenix.hapi.support.fees.VariableRateDefinition data, final String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");

        String childIndent = indent + "  ";
        java.util.List<String> fieldLines = new java.util.ArrayList<>();
        // A multiplier of 0 is omitted and reads back as 0. A null pricingCurve is omitted and
        // reads back as null.
        if (data.maxMultiplier() != 0) {
            // write number field
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("maxMultiplier", data.maxMultiplier()));
        }
        // childIndent is passed to the nested writer as the indent for the pricingCurve object.
        if (data.pricingCurve() != null) {
            // write message field
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field(childIndent, "pricingCurve", org.selvenix.hapi.support.fees.PricingCurve.JSON, data.pricingCurve()));
        }

        // With no fields set, the output is only the braces, "{\n}" at indent "". Otherwise the
        // fields are joined by a comma, newline and childIndent.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
