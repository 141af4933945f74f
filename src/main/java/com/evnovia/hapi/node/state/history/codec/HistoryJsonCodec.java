/*
 * Converts a history record, with byte fields addressBookHash and metadata, to and from a JSON
 * object whose values are base64 strings. Parsing size-checks and decodes each known key and
 * ignores or rejects any other; writing leaves out empty fields.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.History;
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
 * JSON codec for reading and writing Java {@link History} object instances.
 * These instances are immutable and contain all data fields for the message defined by
 * the {@code PROTOBUF} object parser.
 */
public final class HistoryJsonCodec extends JsonCodec<History> {
    /**
     * {@inheritDoc}
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    @Override
    protected final History parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode,
            final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A missing key leaves Bytes.EMPTY, which the writer also omits.
            Bytes tempAddressBookHash = Bytes.EMPTY;
            Bytes tempMetadata = Bytes.EMPTY;
            for (final var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The base64 text is checked before decoding, against twice maxSize. Once
                    // doubling would overflow, the limit becomes Integer.MAX_VALUE instead.
                    // Example: maxSize 1000 allows 2000 characters, while maxSize 1,500,000,000 is
                    // at least Integer.MAX_VALUE / 2 and so gets Integer.MAX_VALUE.
                    case "addressBookHash" -> tempAddressBookHash = Bytes.fromBase64(
                            JsonTools.checkSize("address_book_hash", kvPair.value().STRING().getText(),
                            (maxSize < Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE));
                    case "metadata" -> tempMetadata = Bytes.fromBase64(
                            JsonTools.checkSize("metadata", kvPair.value().STRING().getText(),
                            (maxSize < Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE));
                    default -> {
                        if (strictMode) {
                            // Outside strict mode, other keys are skipped silently.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new History(tempAddressBookHash, tempMetadata);
        } catch (final Exception ex) {
            // Any exception inside the try, including a failed size check or bad base64, becomes a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@edu.umd.cs.findbugs.annotations.NonNull final History data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        // A field is written only if it is not the shared EMPTY instance, not null, and holds at
        // least one byte. The length test also catches empty instances other than EMPTY.
        if (data.addressBookHash() != Bytes.EMPTY && data.addressBookHash() != null && data.addressBookHash().length() > 0) {
            fieldLines.add(JsonTools.field("addressBookHash", data.addressBookHash()));
        }
        if (data.metadata() != Bytes.EMPTY && data.metadata() != null && data.metadata().length() > 0) {
            fieldLines.add(JsonTools.field("metadata", data.metadata()));
        }

        // With no field lines, only the two braces are emitted.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
