package org.selvenix.hapi.support.fees.codec;

import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.selvenix.hapi.support.fees.PricingCurve;
import org.selvenix.hapi.support.fees.VariableRateDefinition;

// ------------------  JSON Codec -------------------------------------------------------------------------------------
/** The JSON Codec for {@link VariableRateDefinition} */
public final class VariableRateDefinitionJsonCodec implements JsonCodec<VariableRateDefinition> {
    /**
     * Parses JSON into an object.
     *
     * @param root
     * 		The root object from antlr JSON parser after parsing a full JSON object. This method looks for the contents
     *      	within the JSON object, so the starting '{' is already been parsed, and the closing final '}', but any
     *      	other '{' and '}' contained in this object will be encountered and must be parsed in the parse method.
     * @param strictMode
     * 		If true, then we will throw an exception if we encounter any unknown fields.
     * @param maxDepth
     * 		A guard against a stack overflow from a malicious payload with
     *      extremely deeply nested objects. Such a payload can trigger a stack overflow even
     *      when the input size is small enough to comply with any size limits. The value of
     *      this parameter specifies the maximum allowed level of nested submessages. When
     *      it is exceeded, the parser throws an exception.
     * @param maxSize
     * 		the limit for message size. In case of a nested message somewhere down the line
     * 		the limit may gradually tighten for nested message parsing. The nested parser
     * 		guarantees that given the passed {@code maxSize} argument the max amount of bytes
     * 		will be parsed (thus allowing protection from excessive buffering).
     * @return
     * 		A parsed instance of VariableRateDefinition if successful.
     * @throws ParseException
     * 		if parsing fails
     */
    @Override
    @NonNull
    public VariableRateDefinition parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Nested calls pass maxDepth - 1, so only a negative depth means the limit was exceeded.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // init local vars for each field being parsed, with default values
            int temp_max_multiplier = 0;
            PricingCurve temp_pricing_curve = null;
            // build object from the sub-objects
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are normalized with toJsonFieldName before being matched against the
                // camelCase names below.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "maxMultiplier" -> temp_max_multiplier = JsonTools.parseInteger(kvPair.value());
                    // The nested curve is always parsed with strictMode false, so unknown keys
                    // inside it are accepted even when this object is parsed strictly.
                    case "pricingCurve" -> temp_pricing_curve = PricingCurve.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {
                        // skip over following fields we don't expect, as they are not part of
                        // the parsed object, but enforce strictMode
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Call the constructor and return the result
            return new VariableRateDefinition(temp_max_multiplier, temp_pricing_curve);
        } catch (final Exception ex) {
            // Every failure, including UnknownFieldException and a ParseException from the nested
            // curve, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Write a {@link VariableRateDefinition} object in JSON format.
     *
     * @param data
     * 		Data to convert to JSON format. This should never be null.
     * @param indent
     * 		A string containing only spaces or tabs for indentation
     * @param inline
     * 		If true, then this object is being inlined into a field, so it should not be indented
     * @return JSON string representation.
     */
    @Override
    public String toJSON(@NonNull final VariableRateDefinition data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline objects open without indent, but the closing brace is always indented.
        sb.append((inline) ? "{\n" : indent + "{\n");
        final String preIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Default values (0 and null) are omitted, matching the defaults parse uses for absent
        // keys.
        if (data.maxMultiplier() != 0) fieldLines.add(JsonTools.field("maxMultiplier", data.maxMultiplier()));
        if (data.pricingCurve() != null)
            fieldLines.add(JsonTools.field(preIndent, "pricingCurve", PricingCurve.JSON, data.pricingCurve()));
        // With no fields the output is just the braces, for example "{\n}" when indent is empty.
        if (!fieldLines.isEmpty()) {
            sb.append(preIndent);
            // Joining with ",\n" plus preIndent indents every line after the first. The first line
            // gets preIndent just above.
            sb.append(String.join(",\n" + preIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
