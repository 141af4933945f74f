/*
 * Converts PublishStreamResponse messages and their five nested response message types to and from
 * JSON text. The outer codec reads at most one of five keys into a OneOf of ResponseOneOfType. It
 * hands each key's object to that type's own JSON codec with one less level of allowed depth, and
 * on output writes back only the key that matches the held kind. Each nested codec follows the
 * same pattern: it starts from default values, overwrites them from recognised keys, and on output
 * drops each field still at its default. Exceptions raised while reading pairs are rethrown as
 * ParseException, and unknown keys cause an error only in strict mode.
 */
package org.selvenix.block.api.codec;

import static com.evnovia.pbj.runtime.JsonTools.field;
import static com.evnovia.pbj.runtime.JsonTools.toJsonFieldName;

import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.selvenix.block.api.PublishStreamResponse;
import org.selvenix.block.api.PublishStreamResponse.BehindPublisher;
import org.selvenix.block.api.PublishStreamResponse.BlockAcknowledgement;
import org.selvenix.block.api.PublishStreamResponse.EndOfStream;
import org.selvenix.block.api.PublishStreamResponse.EndOfStream.Code;
import org.selvenix.block.api.PublishStreamResponse.ResendBlock;
import org.selvenix.block.api.PublishStreamResponse.ResponseOneOfType;
import org.selvenix.block.api.PublishStreamResponse.SkipBlock;

/**
 * JSON codec class for the PublishStreamResponse record to enable JSON object parsing and marshalling.
 */
public final class PublishStreamResponseJsonCodec extends JsonCodec<PublishStreamResponse> {
    /** The static unset field used defaulting the response OneOf field. */
    public static final OneOf<ResponseOneOfType> RESPONSE_UNSET = new OneOf<>(ResponseOneOfType.UNSET, null);


    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final PublishStreamResponse parseImpl(@Nullable final JSONParser.ObjContext objectCtx,
                                                    final boolean strictMode, final int maxDepth,
                                                    final int maxSize)
            throws ParseException {
        // This check runs before any key is read, so nesting beyond the caller's limit fails at
        // once. Each nested call below passes maxDepth - 1, so with maxDepth 0 an empty object
        // still parses. If the object has any response key, the child receives -1 and throws.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Every exception raised inside this block is caught below and wrapped in a new
        // ParseException, including UnknownFieldException and ParseException from nested codecs.
        // Callers therefore see a single exception type.
        try {
            // This stays RESPONSE_UNSET when the object has none of the five keys, so an empty
            // object parses to a response whose kind is UNSET.
            OneOf<ResponseOneOfType> response = RESPONSE_UNSET;
            // Pairs are visited in document order and each matching key replaces response. If the
            // JSON holds two keys, say acknowledgement then skipBlock, the result holds only the
            // skipBlock.
            for (final PairContext pairCtx : objectCtx.pair()) {
                // The raw key text is passed through toJsonFieldName before it is matched against
                // the case labels, which are the same names that toJSONImpl writes.
                switch (toJsonFieldName(pairCtx.STRING().getText())) {
                    case "acknowledgement" -> {
                        // The value must contain a JSON object, and its first ObjContext child
                        // goes to the nested codec. Strict mode is passed as false, so unknown
                        // keys inside the nested object are ignored even when the outer parse is
                        // strict.
                        response = new OneOf<>(ResponseOneOfType.ACKNOWLEDGEMENT,
                                BlockAcknowledgement.JSON.parse(pairCtx.value().getChild(ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                    }
                    // The endStream object carries status and block numbers, and it is read by the
                    // EndOfStream codec further down.
                    case "endStream" -> {
                        response = new OneOf<>(ResponseOneOfType.END_STREAM,
                                EndOfStream.JSON.parse(pairCtx.value().getChild(ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                    }
                    case "skipBlock" -> {
                        response = new OneOf<>(ResponseOneOfType.SKIP_BLOCK,
                                SkipBlock.JSON.parse(pairCtx.value().getChild(ObjContext.class, 0),
                                        false, maxDepth - 1, maxSize));
                    }
                    case "resendBlock" -> {
                        response = new OneOf<>(ResponseOneOfType.RESEND_BLOCK,
                                ResendBlock.JSON.parse(
                                        pairCtx.value().getChild(ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    }
                    // The JSON key nodeBehindPublisher maps to the kind NODE_BEHIND_PUBLISHER and
                    // is parsed by the BehindPublisher codec.
                    case "nodeBehindPublisher" -> {
                        response = new OneOf<>(ResponseOneOfType.NODE_BEHIND_PUBLISHER,
                                BehindPublisher.JSON.parse(
                                        pairCtx.value().getChild(ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    }
                    default -> {
                        // In lenient mode an unrecognised key is skipped silently. In strict mode
                        // the error reports the raw key text, not the normalised name.
                        if (strictMode) throw new UnknownFieldException(pairCtx.STRING().getText());
                    }
                }
            }
            // The record is built once, after all pairs are read, from whichever OneOf was set
            // last.
            return new PublishStreamResponse(response);
        } catch (final Exception e) {
            throw new ParseException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final PublishStreamResponse publishStreamResponse, final String indent,
                                final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the brace continues a line the caller has already started, so no
        // indent is written before it. The closing brace at the end still gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Fields sit two spaces deeper than the surrounding braces.
        final String fieldIndent = indent + "  ";
        // Rendered fields are collected first so that commas go only between entries.
        final List<String> elements = new ArrayList<>();
        // These five checks all test the single kind value, so at most one of them adds a field.
        // An UNSET response matches none of them and renders as an empty object.
        if (publishStreamResponse.response().kind() == ResponseOneOfType.ACKNOWLEDGEMENT) {
            // The nested message is rendered through its own codec, with fieldIndent passed along
            // with the field name.
            elements.add(field(fieldIndent, "acknowledgement", BlockAcknowledgement.JSON,
                    publishStreamResponse.acknowledgement()));
        }
        if (publishStreamResponse.response().kind() == ResponseOneOfType.END_STREAM) {
            elements.add(field(fieldIndent, "endStream", EndOfStream.JSON,
                    publishStreamResponse.endStream()));
        }
        if (publishStreamResponse.response().kind() == ResponseOneOfType.SKIP_BLOCK) {
            elements.add(field(fieldIndent, "skipBlock", SkipBlock.JSON,
                    publishStreamResponse.skipBlock()));
        }
        if (publishStreamResponse.response().kind() == ResponseOneOfType.RESEND_BLOCK) {
            elements.add(field(fieldIndent, "resendBlock", ResendBlock.JSON,
                    publishStreamResponse.resendBlock()));
        }
        if (publishStreamResponse.response().kind() == ResponseOneOfType.NODE_BEHIND_PUBLISHER) {
            elements.add(field(fieldIndent, "nodeBehindPublisher", BehindPublisher.JSON,
                    publishStreamResponse.nodeBehindPublisher()));
        }
        // An empty list skips this block, so an empty message becomes an opening brace, a newline
        // and the indented closing brace, with no blank field line.
        if (!elements.isEmpty()) {
            sb.append(fieldIndent);
            // Joining with a comma, a newline and fieldIndent puts each field on its own indented
            // line with no trailing comma. The first field's indent comes from the append just
            // above.
            sb.append(String.join(",\n" + fieldIndent, elements));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }

    /** Json codec for parsing and marshalling {@link BlockAcknowledgement} objects. */
    public static final class BlockAcknowledgementJsonCodec extends JsonCodec<BlockAcknowledgement> {

        /**
         * {@inheritDoc}
         */
        @NonNull
        @Override
        protected final BlockAcknowledgement parseImpl(@Nullable final JSONParser.ObjContext objectCtx,
                                                       final boolean strictMode, final int maxDepth,
                                                       final int maxSize)
                throws ParseException {
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // Defaults to 0 when the key is absent, which matches the writer omitting a zero
                // blockNumber.
                long blockNumber = 0L;
                for (final PairContext pairCtx : objectCtx.pair()) {
                    switch (toJsonFieldName(pairCtx.STRING().getText())) {
                        // JsonTools.parseLong reads the value node. Any exception it raises is
                        // turned into ParseException by the catch below.
                        case "blockNumber" -> blockNumber = JsonTools.parseLong(pairCtx.value());
                        default -> {
                            if (strictMode) throw new UnknownFieldException(pairCtx.STRING().getText());
                        }
                    }
                }
                // A repeated blockNumber key keeps the last value seen, because each match
                // overwrites the local.
                return new BlockAcknowledgement(blockNumber);
            } catch (final Exception e) {
                throw new ParseException(e);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected String toJSONImpl(@NonNull final BlockAcknowledgement blockAcknowledgement, final String indent,
                                    final boolean inline) {
            final StringBuilder sb = new StringBuilder();
            sb.append(inline ? "{\n" : indent + "{\n");
            final String fieldIndent = indent + "  ";
            final List<String> elements = new ArrayList<>();
            // Zero is treated as unset and left out. A blockNumber of 0 writes an empty object and
            // parses back to 0, while 42 writes a single blockNumber field.
            if (blockAcknowledgement.blockNumber() != 0L) {
                elements.add(field("blockNumber", blockAcknowledgement.blockNumber()));
            }
            if (!elements.isEmpty()) {
                sb.append(fieldIndent);
                sb.append(String.join(",\n" + fieldIndent, elements));
                sb.append("\n");
            }
            sb.append(indent).append("}");
            return sb.toString();
        }
    }

    /** Json codec for parsing and marshalling {@link SkipBlock} objects. */
    public static final class SkipBlockJsonCodec extends JsonCodec<SkipBlock> {

        /**
         * {@inheritDoc}
         */
        @NonNull
        @Override
        protected final SkipBlock parseImpl(@Nullable final JSONParser.ObjContext objectCtx,
                                            final boolean strictMode, final int maxDepth, final int maxSize)
                throws ParseException {
            // Same depth guard as the outer codec. A SkipBlock is reached with the parent's depth
            // minus one.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // Absent blockNumber leaves 0, the same default the writer leaves out.
                long blockNumber = 0L;
                for (final PairContext pairCtx : objectCtx.pair()) {
                    switch (toJsonFieldName(pairCtx.STRING().getText())) {
                        case "blockNumber" -> blockNumber = JsonTools.parseLong(pairCtx.value());
                        default -> {
                            // Unknown keys only fail here when strictMode is true, but the outer
                            // codec always calls this with false.
                            if (strictMode) throw new UnknownFieldException(pairCtx.STRING().getText());
                        }
                    }
                }
                return new SkipBlock(blockNumber);
            } catch (final Exception e) {
                throw new ParseException(e);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected String toJSONImpl(@NonNull final SkipBlock skipBlock, final String indent,
                                    final boolean inline) {
            final StringBuilder sb = new StringBuilder();
            sb.append(inline ? "{\n" : indent + "{\n");
            final String fieldIndent = indent + "  ";
            final List<String> elements = new ArrayList<>();
            // A SkipBlock for block 0 serialises to an empty object, and the parser reads that
            // back as 0.
            if (skipBlock.blockNumber() != 0L) {
                elements.add(field("blockNumber", skipBlock.blockNumber()));
            }
            if (!elements.isEmpty()) {
                sb.append(fieldIndent);
                sb.append(String.join(",\n" + fieldIndent, elements));
                sb.append("\n");
            }
            sb.append(indent).append("}");
            return sb.toString();
        }
    }

    /** Json codec for parsing and marshalling {@link ResendBlock} objects. */
    public static final class ResendBlockJsonCodec extends JsonCodec<ResendBlock> {

        /**
         * {@inheritDoc}
         */
        @NonNull
        @Override
        protected final ResendBlock parseImpl(@Nullable final JSONParser.ObjContext objectCtx,
                                              final boolean strictMode, final int maxDepth, final int maxSize)
                throws ParseException {
            // Same depth guard as the outer codec. A ResendBlock is reached with the parent's
            // depth minus one.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // If blockNumber is missing, the record is built with 0.
                long blockNumber = 0L;
                for (final PairContext pairCtx : objectCtx.pair()) {
                    switch (toJsonFieldName(pairCtx.STRING().getText())) {
                        // If the key appears more than once, each match overwrites blockNumber, so
                        // the last one is kept.
                        case "blockNumber" -> blockNumber = JsonTools.parseLong(pairCtx.value());
                        default -> {
                            if (strictMode) throw new UnknownFieldException(pairCtx.STRING().getText());
                        }
                    }
                }
                return new ResendBlock(blockNumber);
            } catch (final Exception e) {
                throw new ParseException(e);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected String toJSONImpl(@NonNull final ResendBlock resendBlock, final String indent,
                                    final boolean inline) {
            final StringBuilder sb = new StringBuilder();
            sb.append(inline ? "{\n" : indent + "{\n");
            final String fieldIndent = indent + "  ";
            final List<String> elements = new ArrayList<>();
            // Only a non-zero blockNumber is written, mirroring the zero default used when
            // parsing.
            if (resendBlock.blockNumber() != 0L) {
                elements.add(field("blockNumber", resendBlock.blockNumber()));
            }
            if (!elements.isEmpty()) {
                sb.append(fieldIndent);
                sb.append(String.join(",\n" + fieldIndent, elements));
                sb.append("\n");
            }
            sb.append(indent).append("}");
            return sb.toString();
        }
    }

    /** Json codec for parsing and marshalling {@link BehindPublisher} objects. */
    public static final class BehindPublisherJsonCodec extends JsonCodec<BehindPublisher> {

        /**
         * {@inheritDoc}
         */
        @NonNull
        @Override
        protected final BehindPublisher parseImpl(@Nullable final JSONParser.ObjContext objectCtx,
                                                  final boolean strictMode, final int maxDepth, final int maxSize)
                throws ParseException {
            // Same depth guard as the outer codec. A BehindPublisher is reached with the parent's
            // depth minus one.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // 0 is the default when the key is absent, and the writer omits it for the same
                // reason.
                long blockNumber = 0L;
                for (final PairContext pairCtx : objectCtx.pair()) {
                    switch (toJsonFieldName(pairCtx.STRING().getText())) {
                        case "blockNumber" -> blockNumber = JsonTools.parseLong(pairCtx.value());
                        default -> {
                            if (strictMode) throw new UnknownFieldException(pairCtx.STRING().getText());
                        }
                    }
                }
                // The record carries only the parsed or default block number.
                return new BehindPublisher(blockNumber);
            } catch (final Exception e) {
                throw new ParseException(e);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected String toJSONImpl(@NonNull final BehindPublisher behindPublisher, final String indent,
                                    final boolean inline) {
            final StringBuilder sb = new StringBuilder();
            sb.append(inline ? "{\n" : indent + "{\n");
            final String fieldIndent = indent + "  ";
            final List<String> elements = new ArrayList<>();
            // A zero blockNumber is dropped from the output, so a BehindPublisher for block 0
            // writes an empty object.
            if (behindPublisher.blockNumber() != 0L) {
                elements.add(field("blockNumber", behindPublisher.blockNumber()));
            }
            if (!elements.isEmpty()) {
                sb.append(fieldIndent);
                sb.append(String.join(",\n" + fieldIndent, elements));
                sb.append("\n");
            }
            sb.append(indent).append("}");
            return sb.toString();
        }
    }

    /** Json codec for parsing and marshalling {@link EndOfStream} objects. */
    public static final class EndOfStreamJsonCodec extends JsonCodec<EndOfStream> {

        /**
         * {@inheritDoc}
         */
        @NonNull
        @Override
        protected final EndOfStream parseImpl(@Nullable final JSONParser.ObjContext objectCtx,
                                              final boolean strictMode, final int maxDepth, final int maxSize)
                throws ParseException {
            // Same depth guard as the outer codec. An EndOfStream is reached with the parent's
            // depth minus one.
            if (maxDepth < 0) {
                throw new ParseException("Reached maximum allowed depth of nested messages");
            }
            try {
                // The default status is the enum value with protobuf ordinal 0, used when status
                // is absent. The writer compares against the same value, so a default status
                // round-trips as a missing key.
                Code status = Code.fromProtobufOrdinal(0);
                long blockNumber = 0L;
                long proximateBlockNumber = 0L;
                for (final PairContext pairCtx : objectCtx.pair()) {
                    switch (toJsonFieldName(pairCtx.STRING().getText())) {
                        // Status comes from the value's string token text through Code.fromString.
                        // Any exception from that lookup, or from a non-string value, is wrapped
                        // as ParseException.
                        case "status" -> status = Code.fromString(pairCtx.value().STRING().getText());
                        case "blockNumber" -> blockNumber = JsonTools.parseLong(pairCtx.value());
                        // proximateBlockNumber also defaults to 0 and is read the same way as
                        // blockNumber.
                        case "proximateBlockNumber" -> proximateBlockNumber = JsonTools.parseLong(pairCtx.value());
                        default -> {
                            if (strictMode) throw new UnknownFieldException(pairCtx.STRING().getText());
                        }

                    }
                }
                // Keys may appear in any order, and a repeated key keeps its last value because
                // each match overwrites the local.
                return new EndOfStream(status, blockNumber, proximateBlockNumber);
            } catch (final Exception e) {
                throw new ParseException(e);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected String toJSONImpl(@NonNull final EndOfStream endOfStream, final String indent,
                                    final boolean inline) {
            final StringBuilder sb = new StringBuilder();
            sb.append(inline ? "{\n" : indent + "{\n");
            final String fieldIndent = indent + "  ";
            final List<String> elements = new ArrayList<>();
            // Status is written as its protoName string, and only when it differs from the
            // ordinal-0 value. For example, an ordinal-0 status with blockNumber 7 and
            // proximateBlockNumber 0 writes just the blockNumber field.
            if (endOfStream.status() != Code.fromProtobufOrdinal(0)) {
                elements.add(field("status", endOfStream.status().protoName()));
            }
            if (endOfStream.blockNumber() != 0L) {
                elements.add(field("blockNumber", endOfStream.blockNumber()));
            }
            // Each of the three fields is tested on its own, so any mix of them may appear in the
            // output, in the fixed order status, blockNumber, proximateBlockNumber.
            if (endOfStream.proximateBlockNumber() != 0L) {
                elements.add(field("proximateBlockNumber", endOfStream.proximateBlockNumber()));
            }
            // When status is at its default and both numbers are 0, no field line is written and
            // the object is just its braces.
            if (!elements.isEmpty()) {
                sb.append(fieldIndent);
                sb.append(String.join(",\n" + fieldIndent, elements));
                sb.append("\n");
            }
            sb.append(indent).append("}");
            return sb.toString();
        }
    }
}
