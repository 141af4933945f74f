/*
 * Converts an ExchangeRate between a parsed JSON object tree and JSON text, covering two integer
 * fields and an optional nested seconds timestamp. Parsing starts each field at zero or null,
 * overwrites it for each recognised key, and hands the timestamp object to the TimestampSeconds
 * JSON codec with one less depth. Writing leaves out zero integers and a null timestamp, so a rate
 * with all defaults prints as empty braces.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.transaction.ExchangeRate;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class ExchangeRateJsonCodec extends JsonCodec<ExchangeRate> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final ExchangeRate parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Depth drops by one per nested message, so a budget of 0 parses this object but a nested
        // expirationTime gets -1 and fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Defaults used when a key is absent; a key repeated in the input overwrites the
            // earlier value.
            int hbarEquiv = 0;
            int centEquiv = 0;
            TimestampSeconds expirationTime = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // A value parseInteger cannot read fails inside the try and surfaces as a
                    // ParseException from the catch below.
                    case "hbarEquiv" -> hbarEquiv = JsonTools.parseInteger(kvPair.value());
                    case "centEquiv" -> centEquiv = JsonTools.parseInteger(kvPair.value());
                    // The nested timestamp is parsed with strict mode forced to false, so unknown
                    // keys inside it are ignored even when this call is strict.
                    case "expirationTime" -> {
                        // parse the 0'th child which should be an ObjContext
                        expirationTime = TimestampSeconds.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1,
                                        maxSize);
                    }
                    // Unrecognised keys are skipped unless strict mode is on, in which case the
                    // raw key token text is reported.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // expirationTime stays null here when the key was absent.
            return new ExchangeRate(hbarEquiv, centEquiv, expirationTime);
        } catch (Exception ex) {
            // Every failure in the loop, including UnknownFieldException, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final ExchangeRate data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Zero is treated as the default and omitted; e.g. hbarEquiv 0 and centEquiv 12 write only
        // a centEquiv line.
        if (data.hbarEquiv() != 0) {
            // Scalar lines carry no indent of their own; it comes from the append and join below.
            fieldLines.add(JsonTools.field("hbarEquiv", data.hbarEquiv()));
        }
        if (data.centEquiv() != 0) {
            fieldLines.add(JsonTools.field("centEquiv", data.centEquiv()));
        }
        if (data.expirationTime() != null) {
            fieldLines.add(JsonTools.field(childIndent, "expirationTime", TimestampSeconds.JSON, data.expirationTime()));
        }
        // The first line is indented by the append; later lines get a comma, newline and child
        // indent from the separator, and with no lines only braces are written.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
