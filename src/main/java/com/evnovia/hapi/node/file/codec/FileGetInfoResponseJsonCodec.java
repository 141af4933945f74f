/*
 * Converts FileGetInfoResponse and its nested FileInfo between parsed JSON object trees and
 * indented JSON text. Parsing walks each key/value pair, normalizes the key with
 * JsonTools.toJsonFieldName, and hands each nested object to that type's JSON codec with depth
 * lowered by one, so the depth check at the top of each parseImpl bounds nesting. Writing builds
 * one string per field that is set, joins them with commas, and leaves out fields at their default
 * value. Any exception thrown during parsing is rethrown wrapped in a ParseException.
 */
package com.evnovia.hapi.node.file.codec;

import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.KeyList;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.file.FileGetInfoResponse;
import com.evnovia.hapi.node.file.FileGetInfoResponse.FileInfo;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;

/**
 * JSON codec for the {@link FileGetInfoResponse} domain type
 */
public final class FileGetInfoResponseJsonCodec extends JsonCodec<FileGetInfoResponse> {

    @Override
    @NonNull
    protected final FileGetInfoResponse parseImpl(@Nullable final JSONParser.ObjContext input,
                                                  final boolean strict,
                                                  int depth, final int maxSize) throws ParseException {
        // Each nested message passes depth - 1, so a negative depth means the nesting limit has
        // been exceeded.
        if (depth < 0) {throw new ParseException("Reached maximum allowed depth of nested messages");}
        try {
            // Fields missing from the input stay null in the built response.
            ResponseHeader temp_header = null;
            FileInfo temp_fileInfo = null;

            final var inputPairs = input.pair();

            for (final var kvPair: inputPairs) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "header" -> {
                        final var message = kvPair.value().getChild(JSONParser.ObjContext.class, 0);
                        // The nested header is parsed with strict fixed to false, so unknown keys
                        // inside it are ignored even when this call is strict.
                        temp_header = ResponseHeader.JSON.parse(message, false, depth - 1, maxSize);
                    }
                    case "fileInfo" -> {
                        final var message = kvPair.value().getChild(JSONParser.ObjContext.class, 0);
                        temp_fileInfo = FileInfo.JSON.parse(message, false, depth - 1, maxSize);
                    }
                    default -> {
                        // In non-strict mode an unrecognized key is dropped without being kept
                        // anywhere.
                        if (strict) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new FileGetInfoResponse(temp_header, temp_fileInfo);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final FileGetInfoResponse data, String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the brace continues a line that is already started, so no indent
        // goes before it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var valuePairs = new ArrayList<String>();

		final var childIndent = indent + "  ";
		if (data.header() != null) {
            valuePairs.add(JsonTools.field(childIndent, "header", ResponseHeader.JSON, data.header()));
		}
		if (data.fileInfo() != null) {
            valuePairs.add(JsonTools.field(childIndent, "fileInfo", FileGetInfoResponse.FileInfo.JSON, data.fileInfo()));
		}
        // With no fields set, the output is just the braces; for example, an empty indent gives
        // "{\n}".
        if (!valuePairs.isEmpty()) {
            sb.append(childIndent);
            // The first pair takes its indent from the append above, and every later pair gets it
            // from the separator.
            sb.append(String.join(",\n" + childIndent, valuePairs));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
	}

    /**
     * JSON codec for {@link FileGetInfoResponse.FileInfo} domain type
     */
    public static final class FileInfoJsonCodec extends JsonCodec<FileInfo> {
        @Override
        @NonNull
        protected final FileInfo parseImpl(@Nullable final JSONParser.ObjContext input,
                                                      final boolean strict,
                                                      int depth, final int maxSize) throws ParseException {
            if (depth < 0) {throw new ParseException("Reached maximum allowed depth of nested messages");}
            try {
                FileID temp_fileID = null;
                // Each scalar starts at its protobuf default (0, false, "" or empty bytes), so a
                // missing key gives the same value as an unset field.
                long temp_size = 0;
                Timestamp temp_expirationTime = null;
                boolean temp_deleted = false;
                KeyList temp_keys = null;
                String temp_memo = "";
                Bytes temp_ledger_id = Bytes.EMPTY;

                final var inputPairs = input.pair();
                for (final var kvPair: inputPairs) {
                    switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                        case "fileID" -> {
                            final var message = kvPair.value().getChild(JSONParser.ObjContext.class, 0);
                            temp_fileID = FileID.JSON.parse(message, false, depth - 1, maxSize);
                        }
                        // A later duplicate key overwrites an earlier one here, as it does for
                        // every other case in this switch.
                        case "size" -> temp_size = JsonTools.parseLong(kvPair.value());
                        case "expirationTime" -> {
                            final var message = kvPair.value().getChild(JSONParser.ObjContext.class, 0);
                            temp_expirationTime = Timestamp.JSON.parse(message, false, depth - 1, maxSize);
                        }
                        case "deleted" -> temp_deleted = JsonTools.parseBoolean(kvPair.value());
                        case "keys" -> {
                            final var message = kvPair.value().getChild(JSONParser.ObjContext.class, 0);
                            temp_keys = KeyList.JSON.parse(message, false, depth - 1, maxSize);
                        }
                        // The raw memo text is checked against maxSize before JSON escapes are
                        // removed.
                        case "memo" -> temp_memo = JsonTools.unescape(JsonTools.checkSize("memo", kvPair.value().STRING() == null ? null : kvPair.value().STRING().getText(), maxSize));
                        // Base64 text is longer than the bytes it encodes, so the allowed length
                        // is doubled; for example, a maxSize of 1000 allows 2000 characters. At or
                        // above 0x3FFFFFFF, doubling could pass Integer.MAX_VALUE, so that limit
                        // is used instead.
                        case "ledgerId" -> temp_ledger_id = Bytes.fromBase64(JsonTools.checkSize("ledger_id", kvPair.value().STRING().getText(), maxSize < (0x40000000-1) ? maxSize * 2 : Integer.MAX_VALUE));
                        default -> {
                            if (strict) {
                                throw new UnknownFieldException(kvPair.STRING().getText());
                            }
                        }
                    }
                }


                return new FileInfo(temp_fileID, temp_size, temp_expirationTime, temp_deleted, temp_keys, temp_memo, temp_ledger_id);
            } catch (Exception ex) {
                throw new ParseException(ex);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected String toJSONImpl(final @NonNull FileInfo data, String indent, final boolean inline) {
            final StringBuilder sb = new StringBuilder();
            // Builds the same brace-and-indent layout as the outer response writer above.
            sb.append(inline ? "{\n" : indent + "{\n");
            final var valuePairs = new ArrayList<String>();

		final var childIndent = indent + "  ";
		if (data.fileID() != null) {
            valuePairs.add(JsonTools.field(childIndent, "fileID", FileID.JSON, data.fileID()));
		}
		if (data.size() != 0) {
            // Scalars are written on a single line, so they need no child indent; size is left out
            // when it is 0.
            valuePairs.add(JsonTools.field("size", data.size()));
		}
		if (data.expirationTime() != null) {
            valuePairs.add(JsonTools.field(childIndent, "expirationTime", Timestamp.JSON, data.expirationTime()));
		}
		// Only true is written, so false and a missing key both parse back to false.
		if (data.deleted()) {
            valuePairs.add(JsonTools.field("deleted", data.deleted()));
		}
		if (data.keys() != null) {
            valuePairs.add(JsonTools.field(childIndent, "keys", KeyList.JSON, data.keys()));
		}
		// A null or empty memo is left out, and parsing gives "" for the missing key.
		if (data.memo() != null && !data.memo().isEmpty()) {
            valuePairs.add(JsonTools.field("memo", data.memo()));
		}
		// Empty ledger bytes, whether the shared EMPTY instance or any zero-length value, are left
		// out to match the Bytes.EMPTY parse default.
		if (data.ledgerId() != Bytes.EMPTY && data.ledgerId() != null && data.ledgerId().length() > 0) {
            valuePairs.add(JsonTools.field("ledgerId", data.ledgerId()));
		}
            // With at least one pair present, it is written as one indented line before the
            // closing brace.
            if (!valuePairs.isEmpty()) {
                sb.append(childIndent);
                sb.append(String.join(",\n" + childIndent, valuePairs));
                sb.append("\n");
            }

            sb.append(indent + "}");
            return sb.toString();
	}

    }
}
