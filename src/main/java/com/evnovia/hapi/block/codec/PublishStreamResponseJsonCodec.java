/*
 * Converts PublishStreamResponse and its nested messages (Acknowledgement, BlockAcknowledgement,
 * SkipBlock, ResendBlock, EndOfStream) to and from JSON text. The outer codec overrides parse and
 * toJSON directly and works on the response oneof: each member key is handed to that member's
 * nested JSON codec with maxDepth reduced by one, and on output only the member whose kind is set
 * is written. Each nested codec reads fields into locals that start at their default values,
 * builds the record once after the loop, and wraps any failure in a ParseException. Each writer
 * skips fields left at their default and joins the remaining field lines with a comma and the
 * child indent.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.PublishStreamResponse;
import com.evnovia.hapi.block.PublishStreamResponse.Acknowledgement;
import com.evnovia.hapi.block.PublishStreamResponse.BlockAcknowledgement;
import com.evnovia.hapi.block.PublishStreamResponse.EndOfStream;
import com.evnovia.hapi.block.PublishStreamResponse.ResendBlock;
import com.evnovia.hapi.block.PublishStreamResponse.SkipBlock;
import com.evnovia.hapi.block.PublishStreamResponseCode;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for PublishStreamResponse
 */
public final class PublishStreamResponseJsonCodec extends JsonCodec<PublishStreamResponse> {
    /** The "unset" (i.e. uninitialized) value of response */
    public static final OneOf<PublishStreamResponse.ResponseOneOfType> RESPONSE_UNSET =
            new OneOf<>(PublishStreamResponse.ResponseOneOfType.UNSET, null);

    /** {@inheritDoc} */
    @NonNull
    @Override
    public PublishStreamResponse parse(
            @Nullable final JSONParser.ObjContext obj, boolean strictMode, final int maxDepth) throws ParseException {
        // Nested objects get maxDepth - 1, so this bounds recursion through nested JSON.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Stays unset when no member key appears; if several appear, the later one in the object
            // wins.
            OneOf<PublishStreamResponse.ResponseOneOfType> response = RESPONSE_UNSET;

            // A null obj makes this call throw; because the call sits inside the try, the catch
            // below turns that into a ParseException.
            for (JSONParser.PairContext pair : obj.pair()) {
                // Keys are matched against the raw key text with String equality. The nested
                // codecs below first pass the key through JsonTools.toJsonFieldName; this switch
                // does not.
                switch (pair.STRING().getText()) {
                    // Nested objects are parsed with strict mode off, whatever strictMode this
                    // call received.
                    case "acknowledgement" -> response = new OneOf<PublishStreamResponse.ResponseOneOfType>(
                            PublishStreamResponse.ResponseOneOfType.ACKNOWLEDGEMENT,
                            Acknowledgement.JSON.parse(
                                    pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    // Same shape as the acknowledgement case: the member's kind is paired with the
                    // nested codec's result, and any earlier member is replaced.
                    case "endStream" -> response = new OneOf<PublishStreamResponse.ResponseOneOfType>(
                            PublishStreamResponse.ResponseOneOfType.END_STREAM,
                            EndOfStream.JSON.parse(
                                    pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "skipBlock" -> response = new OneOf<PublishStreamResponse.ResponseOneOfType>(
                            PublishStreamResponse.ResponseOneOfType.SKIP_BLOCK,
                            SkipBlock.JSON.parse(
                                    pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "resendBlock" -> response = new OneOf<PublishStreamResponse.ResponseOneOfType>(
                            PublishStreamResponse.ResponseOneOfType.RESEND_BLOCK,
                            ResendBlock.JSON.parse(
                                    pair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                        // unknown fields are ignored unless in strict mode
                    default -> {
                        // With strictMode off, an unknown key is skipped without effect. In strict
                        // mode the UnknownFieldException is caught below and wrapped like any
                        // other failure.
                        if (strictMode) throw new UnknownFieldException(pair.STRING().getText());
                    }
                }
            }
            // For input such as "{}", no case matches, so the record is built with RESPONSE_UNSET.
            return new PublishStreamResponse(response);
        } catch (Exception ex) {
            // Every failure, including a nested ParseException, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final PublishStreamResponse data, final String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output leaves the opening brace unindented so it can follow a key; the closing
        // brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Each nesting level adds two spaces. For example, an indent of "  " gives child lines
        // starting with four spaces.
        final String childIndent = indent + "  ";
        // Field texts are collected first so that commas can be placed only between fields when
        // they are joined.
        final List<String> fieldStrings = new ArrayList<>();
        // Only the set oneof member is emitted, so an unset response prints as an empty object.
        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.ACKNOWLEDGEMENT)
            fieldStrings.add(
                    JsonTools.field(childIndent, "acknowledgement", Acknowledgement.JSON, data.acknowledgement()));
        // The checks are independent, but kind() holds a single value, so at most one of them adds
        // a field.
        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.END_STREAM)
            fieldStrings.add(JsonTools.field(childIndent, "endStream", EndOfStream.JSON, data.endStream()));
        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.SKIP_BLOCK)
            fieldStrings.add(JsonTools.field(childIndent, "skipBlock", SkipBlock.JSON, data.skipBlock()));
        if (data.response().kind() == PublishStreamResponse.ResponseOneOfType.RESEND_BLOCK)
            fieldStrings.add(JsonTools.field(childIndent, "resendBlock", ResendBlock.JSON, data.resendBlock()));
        // When no field was added, the output is just the two braces. For example, non-inline with
        // indent "" the result is "{\n}".
        if (!fieldStrings.isEmpty()) {
            sb.append(childIndent);
            // Joining with ",\n" plus the child indent avoids a trailing comma; with indent "" two
            // fields read "  a,\n  b".
            sb.append(String.join(",\n" + childIndent, fieldStrings));
            sb.append("\n");
        }
        // The closing brace takes the caller's indent even when inline is true, so it lines up
        // with the enclosing object's lines.
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }

    /**
     * JSON codec for Acknowledgement.
     */
    public static final class AcknowledgementJsonCodec extends JsonCodec<Acknowledgement> {

        /** {@inheritDoc} */
        @NonNull
        @Override
        protected final Acknowledgement parseImpl(
                @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
                throws ParseException {
            // Nested parses receive maxDepth - 1, so each level of nesting uses up one unit of
            // this budget until it goes negative.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // This stays null when no blockAck key appears. The writer below skips a null
                // blockAck, so an absent value is written back as absent.
                BlockAcknowledgement temp_block_ack = null;
                for (final JSONParser.PairContext kvPair : root.pair()) {
                    // Keys are normalised by JsonTools.toJsonFieldName before matching, unlike the
                    // outer parse.
                    switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                        // The nested object is parsed with strict mode off, one less depth, and
                        // the same maxSize. If the key repeats, the last occurrence wins.
                        case "blockAck" -> temp_block_ack = BlockAcknowledgement.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        default -> {
                            if (strictMode) {
                                throw new UnknownFieldException(kvPair.STRING().getText());
                            }
                        }
                    }
                }
                // The record is built once, after every pair has been read.
                return new Acknowledgement(temp_block_ack);
            } catch (Exception ex) {
                // This also wraps the ParseException thrown by a nested parse, so the cause chain
                // grows one level per enclosing codec.
                throw new ParseException(ex);
            }
        }

        /** {@inheritDoc} */
        @Override
        protected String toJSONImpl(@NonNull final Acknowledgement data, final String indent, final boolean inline) {
            final StringBuilder sb = new StringBuilder();
            sb.append(inline ? "{\n" : indent + "{\n");
            final String childIndent = indent + "  ";
            final List<String> fieldLines = new ArrayList<>();
            // Only a non-null blockAck is written, which matches the null default used when
            // parsing.
            if (data.blockAck() != null) {
                fieldLines.add(JsonTools.field(childIndent, "blockAck", BlockAcknowledgement.JSON, data.blockAck()));
            }
            // If the list is empty, only the braces are written. Otherwise the first line gets the
            // child indent here, and the join adds it before every later line.
            if (!fieldLines.isEmpty()) {
                sb.append(childIndent);
                sb.append(String.join(",\n" + childIndent, fieldLines));
                sb.append("\n");
            }
            sb.append(indent + "}");
            return sb.toString();
        }
    }

    /**
     * JSON codec for BlockAcknowledgement.
     */
    public static final class BlockAcknowledgementJsonCodec extends JsonCodec<BlockAcknowledgement> {

        /** {@inheritDoc} */
        @NonNull
        @Override
        protected final BlockAcknowledgement parseImpl(
                @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
                throws ParseException {
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // The starting values 0, Bytes.EMPTY and false are the same values the writer
                // below leaves out, so a record of all defaults becomes "{}" and parses back to
                // the same values.
                long temp_block_number = 0L;
                Bytes temp_block_root_hash = Bytes.EMPTY;
                boolean temp_block_already_exists = false;
                for (final JSONParser.PairContext kvPair : root.pair()) {
                    switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                        // A repeated key overwrites the earlier value; the same holds for the
                        // other two fields.
                        case "blockNumber" -> temp_block_number = JsonTools.parseLong(kvPair.value());
                        // The limit on the base64 text is twice maxSize, because base64 text is
                        // longer than the bytes it encodes. The doubling is capped so it cannot
                        // overflow: maxSize 1000 allows 2000 characters, while any maxSize of
                        // Integer.MAX_VALUE / 2 or more is capped at Integer.MAX_VALUE.
                        case "blockRootHash" -> temp_block_root_hash = Bytes.fromBase64(JsonTools.checkSize("block_root_hash", kvPair.value().STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                        case "blockAlreadyExists" -> temp_block_already_exists = JsonTools.parseBoolean(kvPair.value());
                        default -> {
                            if (strictMode) {
                                throw new UnknownFieldException(kvPair.STRING().getText());
                            }
                        }
                    }
                }
                return new BlockAcknowledgement(temp_block_number, temp_block_root_hash, temp_block_already_exists);
            } catch (Exception ex) {
                throw new ParseException(ex);
            }
        }

        /** {@inheritDoc} */
        @Override
        protected String toJSONImpl(@NonNull final BlockAcknowledgement data, final String indent, final boolean inline) {
            final StringBuilder sb = new StringBuilder();
            sb.append(inline ? "{\n" : indent + "{\n");
            final String childIndent = indent + "  ";
            final List<String> fieldLines = new ArrayList<>();
            // A block number of zero is left out. A negative number is non-zero, so it is written.
            if (data.blockNumber() != 0) {
                // The two-argument JsonTools.field forms take no indent; the child indent is added
                // when the lines are joined below.
                fieldLines.add(JsonTools.field("blockNumber", data.blockNumber()));
            }
            // Only a non-empty hash is written, which matches the Bytes.EMPTY default used when
            // parsing.
            if (data.blockRootHash().length() > 0) {
                fieldLines.add(JsonTools.field("blockRootHash", data.blockRootHash()));
            }
            // Only true is written; false is the default and is left out.
            if (data.blockAlreadyExists()) {
                fieldLines.add(JsonTools.field("blockAlreadyExists", data.blockAlreadyExists()));
            }
            // The joining here works the same way as in the other writers: child indent, lines
            // separated by ",\n" plus the child indent, and a final newline.
            if (!fieldLines.isEmpty()) {
                sb.append(childIndent);
                sb.append(String.join(",\n" + childIndent, fieldLines));
                sb.append("\n");
            }
            sb.append(indent + "}");
            return sb.toString();
        }
    }

    /**
     * JSON codec for SkipBlock.
     */
    public static final class SkipBlockJsonCodec extends JsonCodec<SkipBlock> {

        /** {@inheritDoc} */
        @NonNull
        @Override
        protected final SkipBlock parseImpl(
                @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
                throws ParseException {
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // This stays 0 when blockNumber is absent, which is also the value the writer
                // omits.
                long temp_block_number = 0L;
                for (final JSONParser.PairContext kvPair : root.pair()) {
                    switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                        // JsonTools.parseLong reads the value node; any exception it throws is
                        // wrapped by the catch below.
                        case "blockNumber" -> temp_block_number = JsonTools.parseLong(kvPair.value());
                        default -> {
                            if (strictMode) {
                                throw new UnknownFieldException(kvPair.STRING().getText());
                            }
                        }
                    }
                }
                // Unknown keys have no effect on the result unless strictMode is set.
                return new SkipBlock(temp_block_number);
            } catch (Exception ex) {
                throw new ParseException(ex);
            }
        }

        /** {@inheritDoc} */
        @Override
        protected String toJSONImpl(@NonNull final SkipBlock data, final String indent, final boolean inline) {
            final StringBuilder sb = new StringBuilder();
            sb.append(inline ? "{\n" : indent + "{\n");
            final String childIndent = indent + "  ";
            final List<String> fieldLines = new ArrayList<>();
            // A zero block number produces "{}". For example, SkipBlock(0) written with indent ""
            // gives "{\n}".
            if (data.blockNumber() != 0) {
                fieldLines.add(JsonTools.field("blockNumber", data.blockNumber()));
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

    /**
     * JSON codec for ResendBlock.
     */
    public static final class ResendBlockJsonCodec extends JsonCodec<ResendBlock> {

        /** {@inheritDoc} */
        @NonNull
        @Override
        protected final ResendBlock parseImpl(
                @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
                throws ParseException {
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // ResendBlock is read and written the same way as SkipBlock: one long field that
                // defaults to 0.
                long temp_block_number = 0L;
                for (final JSONParser.PairContext kvPair : root.pair()) {
                    switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                        case "blockNumber" -> temp_block_number = JsonTools.parseLong(kvPair.value());
                        default -> {
                            if (strictMode) {
                                throw new UnknownFieldException(kvPair.STRING().getText());
                            }
                        }
                    }
                }
                return new ResendBlock(temp_block_number);
            } catch (Exception ex) {
                throw new ParseException(ex);
            }
        }

        /** {@inheritDoc} */
        @Override
        protected String toJSONImpl(@NonNull final ResendBlock data, final String indent, final boolean inline) {
            final StringBuilder sb = new StringBuilder();
            sb.append(inline ? "{\n" : indent + "{\n");
            final String childIndent = indent + "  ";
            final List<String> fieldLines = new ArrayList<>();
            // Zero is left out, so ResendBlock(0) and an empty object round trip to the same
            // record.
            if (data.blockNumber() != 0) {
                fieldLines.add(JsonTools.field("blockNumber", data.blockNumber()));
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

    /**
     * JSON codec for EndOfStream.
     */
    public static final class EndOfStreamJsonCodec extends JsonCodec<EndOfStream> {

        /** {@inheritDoc} */
        @NonNull
        @Override
        protected final EndOfStream parseImpl(
                @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
                throws ParseException {
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // The default status is the constant at protobuf ordinal 0. The writer compares
                // against this same constant, so that status is never written.
                PublishStreamResponseCode temp_status = PublishStreamResponseCode.fromProtobufOrdinal(0);
                long temp_block_number = 0L;
                for (final JSONParser.PairContext kvPair : root.pair()) {
                    switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                        // The status is looked up by the string text of the value through
                        // fromString. Any exception from a failed lookup or a non-string value is
                        // wrapped below.
                        case "status" -> temp_status = PublishStreamResponseCode.fromString(kvPair.value().STRING().getText());
                        case "blockNumber" -> temp_block_number = JsonTools.parseLong(kvPair.value());
                        default -> {
                            if (strictMode) {
                                throw new UnknownFieldException(kvPair.STRING().getText());
                            }
                        }
                    }
                }
                // Both fields keep their defaults when their keys are absent.
                return new EndOfStream(temp_status, temp_block_number);
            } catch (Exception ex) {
                throw new ParseException(ex);
            }
        }

        /** {@inheritDoc} */
        @Override
        protected String toJSONImpl(@NonNull final EndOfStream data, final String indent, final boolean inline) {
            final StringBuilder sb = new StringBuilder();
            sb.append(inline ? "{\n" : indent + "{\n");
            final String childIndent = indent + "  ";
            final List<String> fieldLines = new ArrayList<>();
            // The comparison is by identity against the ordinal-0 constant. Any other status is
            // written under its proto name.
            if (data.status() != PublishStreamResponseCode.fromProtobufOrdinal(0)) {
                fieldLines.add(JsonTools.field("status", data.status().protoName()));
            }
            // As in the other codecs, a zero block number is left out; when both fields are at
            // their defaults the result is just the braces.
            if (data.blockNumber() != 0) {
                fieldLines.add(JsonTools.field("blockNumber", data.blockNumber()));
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
}
