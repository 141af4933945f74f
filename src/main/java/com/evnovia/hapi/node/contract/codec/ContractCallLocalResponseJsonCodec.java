/*
 * Converts a ContractCallLocalResponse between a parsed JSON object tree and JSON text. It works
 * the same way as the query JSON codec, with two nested message fields. parseImpl hands each
 * field's object to that type's JSON codec with one less level of depth, and toJSONImpl writes
 * only the fields that are non-null.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.contract.ContractCallLocalResponse;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of json parser for ContractCallLocalResponse.
 */
@SuppressWarnings({ "DuplicatedCode", "InnerClassMayBeStatic", "DefaultAnnotationParam" })
public final class ContractCallLocalResponseJsonCodec extends JsonCodec<ContractCallLocalResponse> {

    @Override
    @NonNull
    protected final ContractCallLocalResponse parseImpl(
            @Nullable final JSONParser.ObjContext objContext,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {

        // Nested parses receive maxDepth - 1, so overly deep input stops here. This check sits
        // outside the try and is thrown as is.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both fields stay null when their key is absent, and a repeated key overwrites the
            // earlier value.
            ResponseHeader header = null;
            ContractFunctionResult functionResult = null;
            for (var kvPair : objContext.pair()) {
                // The key is normalised by JsonTools.toJsonFieldName before being matched against
                // the case labels.
                var fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // Nested objects get false where this method receives strictMode, regardless
                    // of the caller's setting.
                    case "header":
                        // object
                        header = ResponseHeader.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    case "functionResult":
                        // object
                        functionResult = ContractFunctionResult.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    // Unknown keys throw only in strict mode. Otherwise they are ignored and not
                    // kept.
                    default:
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            return new ContractCallLocalResponse(
                    header,
                    functionResult);
        } catch (final Exception ex) {
            // Every failure in the loop, including nested ParseException and
            // UnknownFieldException, is rethrown as a new ParseException built from it.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final ContractCallLocalResponse value, String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the brace follows text the caller already wrote, so no indent prefix is
        // added.
        sb.append(inline ? "{\n" : indent + "{\n");
        indent += "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (value.header() != null) fieldLines.add(JsonTools.field(indent, "header", ResponseHeader.JSON, value.header()));
        if (value.functionResult() != null) fieldLines.add(JsonTools.field(indent, "functionResult", ContractFunctionResult.JSON, value.functionResult()));
        // With both fields null, the output is just the two braces, for example "{\n}" at indent
        // "".
        if(!fieldLines.isEmpty()) {
            sb.append(indent);
            sb.append(String.join(",\n" + indent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent.substring(0, indent.length() - 2)).append("}");
        return sb.toString();
    }
}
