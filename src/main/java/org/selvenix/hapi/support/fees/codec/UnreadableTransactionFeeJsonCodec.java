/*
 * Converts an UnreadableTransactionFee to and from JSON. parseImpl reads the single "fee" key as a
 * long, and toJSONImpl writes it back only when it is non-zero.
 */
package org.selvenix.hapi.support.fees.codec;

public final class UnreadableTransactionFeeJsonCodec extends com.evnovia.pbj.runtime.JsonCodec<org.selvenix.hapi.support.fees.UnreadableTransactionFee> {
    @Override
    @edu.umd.cs.findbugs.annotations.NonNull
    protected final org.selvenix.hapi.support.fees.UnreadableTransactionFee parseImpl(@edu.umd.cs.findbugs.annotations.Nullable com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext root, final boolean strictMode, int maxDepth, final int maxSize) throws com.evnovia.pbj.runtime.ParseException {
        if (maxDepth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // A missing "fee" key leaves 0, and a repeated key keeps its last value.
            long temp_fee = 0;
            for (com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext kvPair : root.pair()) {
                switch (com.evnovia.pbj.runtime.JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "fee" ->
                        // read number field
                        temp_fee = com.evnovia.pbj.runtime.JsonTools.parseLong(kvPair.value());
                    default -> {
                        // Unknown keys fail only in strict mode and are skipped otherwise. The
                        // catch below wraps the UnknownFieldException into a ParseException.
                        if (strictMode) {
                            throw new com.evnovia.pbj.runtime.UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new org.selvenix.hapi.support.fees.UnreadableTransactionFee(temp_fee);
        } catch (Exception ex) {
            throw new com.evnovia.pbj.runtime.ParseException(ex);
        }
    }

    @Override
    protected java.lang.String toJSONImpl(@edu.umd.cs.findbugs.annotations.NonNull final org.selvenix.hapi.support.fees.UnreadableTransactionFee data, final String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace gets no leading indent. The closing brace always gets
        // indent.
        sb.append(inline ? "{\n" : indent + "{\n");

        String childIndent = indent + "  ";
        java.util.List<String> fieldLines = new java.util.ArrayList<>();
        // A fee of 0 is left out, so a zero-fee record prints "{\n}" at indent "" and parses back
        // to fee 0.
        if (data.fee() != 0) {
            // write number field
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("fee", data.fee()));
        }

        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
