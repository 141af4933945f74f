/*
 * Converts a ContractCallLocalQuery between a parsed JSON object tree and JSON text. parseImpl
 * walks every key/value pair of the object and fills one local per known field, handing nested
 * objects to their own type's JSON codec with one less level of depth allowed, then builds the
 * record from the locals. toJSONImpl writes only the fields that hold a non-default value, so a
 * field at its default and an absent field produce the same text.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.contract.ContractCallLocalQuery;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of json parser for ContractCallLocalQuery.
 */
@SuppressWarnings({ "DuplicatedCode", "InnerClassMayBeStatic", "DefaultAnnotationParam" })
public final class ContractCallLocalQueryJsonCodec extends JsonCodec<ContractCallLocalQuery> {

    @Override
    @NonNull
    protected final ContractCallLocalQuery parseImpl(
            @Nullable final JSONParser.ObjContext objContext,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {

        // Each nested call below passes maxDepth - 1, so deep nesting ends here. For example, a
        // top-level call with maxDepth 0 can read gas, but a header object makes the nested parse
        // start at -1 and fail. This check sits outside the try, so its exception is not wrapped
        // again.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Every local starts at its default: null for messages, 0 for numbers, Bytes.EMPTY for
            // bytes. Any key missing from the JSON leaves that default in the built record.
            QueryHeader header = null;
            ContractID contractID = null;
            long gas = 0L;
            Bytes functionParameters = Bytes.EMPTY;
            long maxResultSize = 0L;
            AccountID senderId = null;
            // Each case just assigns its local, so if a key repeats, the last value wins.
            for (var kvPair : objContext.pair()) {
                // The raw key text is normalised through JsonTools.toJsonFieldName before being
                // compared with the case labels.
                var fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // Nested objects get false where this method receives strictMode, whatever the
                    // caller asked for at this level.
                    case "header":
                        // object
                        header = QueryHeader.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    case "contractID":
                        // object
                        contractID = ContractID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    case "gas":
                        // regular field
                        gas = JsonTools.parseLong(kvPair.value());
                        break;
                    // The value is base64 text, so its length limit is twice maxSize. If doubling
                    // could overflow, Integer.MAX_VALUE is used instead. For example, maxSize 1000
                    // allows 2000 characters, while any maxSize of 1073741823 or more uses
                    // Integer.MAX_VALUE.
                    case "functionParameters":
                        // regular field
                        functionParameters = Bytes.fromBase64(JsonTools.checkSize("functionParameters",
                                kvPair.value().STRING().getText(), maxSize < (Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE));
                        break;
                    case "maxResultSize":
                        // regular field
                        maxResultSize = JsonTools.parseLong(kvPair.value());
                        break;
                    case "senderId":
                        // object
                        senderId = AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    // Unknown keys fail only in strict mode. Otherwise they are dropped and not
                    // kept, unlike the protobuf codec's unknown-field list.
                    default:
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            return new ContractCallLocalQuery(
                    header,
                    contractID,
                    gas,
                    functionParameters,
                    maxResultSize,
                    senderId);
        } catch (final Exception ex) {
            // Every failure inside the try is rethrown as a new ParseException built from it,
            // including nested ParseException and UnknownFieldException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final ContractCallLocalQuery value, String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the brace follows text the caller already wrote, so no indent goes before
        // it.
        sb.append(inline ? "{\n" : indent + "{\n");
        indent += "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Message fields receive the deeper indent so their own JSON nests one level further.
        if (value.header() != null) fieldLines.add(JsonTools.field(indent, "header", QueryHeader.JSON, value.header()));
        if (value.contractID() != null) fieldLines.add(JsonTools.field(indent, "contractID", ContractID.JSON, value.contractID()));
        if (value.gas() != 0L) fieldLines.add(JsonTools.field("gas", value.gas()));
        // Bytes are written only when non-null and non-empty. The identity check against
        // Bytes.EMPTY catches the parser's default early.
        if (value.functionParameters() != Bytes.EMPTY && value.functionParameters() != null
                && value.functionParameters().length() > 0) fieldLines.add(JsonTools.field("functionParameters", value.functionParameters()));
        if (value.maxResultSize() != 0L) fieldLines.add(JsonTools.field("maxResultSize", value.maxResultSize()));
        if (value.senderId() != null) fieldLines.add(JsonTools.field(indent, "senderId", AccountID.JSON, value.senderId()));
        // With no fields, the result is just the braces. For example, an all-default value with
        // indent "" and inline false gives "{\n}".
        if(!fieldLines.isEmpty()) {
            sb.append(indent);
            sb.append(String.join(",\n" + indent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent.substring(0, indent.length() - 2)).append("}");
        return sb.toString();
    }
}
