/*
 * Converts a validator set, a repeated list of nested validator entries in field 1, between
 * protobuf wire bytes and the record. parseImpl loops over tags. Each field-1 occurrence is a
 * length-prefixed entry that is parsed by the entry codec inside a temporarily narrowed input
 * limit and appended in wire order. Other tags go to defaultCase, which rejects, keeps or skips
 * them. Writing emits the entry list and then any kept unknown fields, and a static capacity hint
 * for unknown-field lists is shared by every parse this codec class performs.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.SeiValidatorEntry;
import com.evnovia.hapi.node.state.clpr.SeiValidatorSet;
import com.evnovia.hapi.node.state.clpr.schema.SeiValidatorSetSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.UnmodifiableArrayList;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf Codec for SeiValidatorSet class.
 */
final public class SeiValidatorSetProtoCodec extends Codec<SeiValidatorSet> {
    /**
     * The size for the unknown fields array. It starts at 1, but as unknown fields are
     * encountered in parsing, it grows to the most unknown fields encountered in a single
     * parsed instance of the messages parsed by this codec.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final SeiValidatorSet parseImpl(
        @NonNull final ReadableSequentialData input,
        final boolean strictMode,
        final boolean parseUnknownFields,
        final int maxDepth,
        final int maxSize)
        throws ParseException {
        // Each nested level passes maxDepth - 1, so a negative value means the nesting budget is
        // used up.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // With no field-1 occurrences the set keeps this empty list.
            List<SeiValidatorEntry> temp_validators = Collections.emptyList();
            // Remains null unless an unknown field is kept.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // Running out of input while reading a tag ends the loop instead of failing
                    // the parse.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    // We hit EOF, this is just fine
                    break;
                }
                // Extract the field number from the tag
                final var field = tag >>> 3;
                // Find the field definition
                final FieldDefinition f = SeiValidatorSetSchema.getField(field);
                //noinspection EnhancedSwitchMigration
                switch (tag) {
                    // Tag 0x0A is (1 << 3) | 2 = 10, and each occurrence adds one entry, so the
                    // list keeps wire order.
                    case 0x0A -> { // field 1, wire type 2 = FIELD_DELIMITED
                        // 0x0a is field=1 wireType=2, next is length
                        final var messageLength = input.readVarInt(false);
                        final SeiValidatorEntry value;
                        // A zero length is taken as the default entry without calling the nested
                        // parser.
                        if (messageLength == 0) {
                            value = SeiValidatorEntry.DEFAULT; // an empty object
                        } else {
                            // The declared length is checked against maxSize before any limit is
                            // changed.
                            if (messageLength > maxSize) {
                                throw new ParseException("validators size " + messageLength +
                                    " is greater than max "  + maxSize);
                            }
                            // In case the limit does not match the message size, rewrite the limit to ensure the parse
                            // of the nested message cannot consume more bytes than specified
                            final var limitBefore = input.limit();
                            // Example: at position 10 with length 5 and limit 100, the limit drops
                            // to 15 for the nested parse.
                            final var startPos = input.position();
                            try {
                                // A declared length that runs past the current limit fails before
                                // the limit is touched.
                                if (startPos + messageLength > limitBefore) {
                                    throw new BufferUnderflowException();
                                }
                                // The narrowed limit stops the nested parser's loop at the end of
                                // this entry, so it cannot read the bytes of the next field.
                                input.limit(startPos + messageLength);
                                // maxDepth - 1 here bounds recursion through nested messages.
                                value = SeiValidatorEntry.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // The nested parse must end exactly at the declared end, so a
                                // length that disagrees with the content fails.
                                if (startPos + messageLength != input.position()) {
                                    throw new BufferOverflowException();
                                }
                            } finally {
                                // The original limit is restored in finally, so the outer loop
                                // sees the full input even after a nested failure.
                                input.limit(limitBefore);
                            }
                        }
                        // The entry count is capped at maxSize, checked before each append.
                        if (temp_validators.size() >= maxSize) {
                            throw new ParseException(
                                "validators size %d is greater than max maxSize".formatted(temp_validators.size()));
                        }
                        // The list returned by addToList replaces the local variable, so its
                        // result must be kept.
                        temp_validators = ProtoParserTools.addToList(temp_validators, value);
                    }
                    default -> $unknownFields = defaultCase(tag, field, f, strictMode, parseUnknownFields,
                        $unknownFields, input, maxSize);
                }
            }
            // possibly make the list immutable
            if (temp_validators instanceof UnmodifiableArrayList ual) {
                // A list of this type is made read-only once parsing ends, before it goes into the
                // record.
                ual.makeReadOnly();
             }
            if($unknownFields != null){
                // Kept unknown fields are sorted into their natural order.
                Collections.sort($unknownFields);
                // The static hint only grows, so later parses start their unknown-field lists with
                // the largest count seen so far.
                $initialSizeOfUnknownFieldsArray =
                        Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            //noinspection DataFlowIssue
            return new SeiValidatorSet(
                temp_validators,
                $unknownFields
                );
        } catch (Exception anyException) {
            // A ParseException passes through unchanged, and every other error is wrapped so
            // callers receive a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    // similar logic to dealing with UnknownField handling in Protoc generated Java code
    private List<UnknownField> defaultCase(final int tag, final int field, final FieldDefinition f,
        final boolean strictMode, final boolean parseUnknownFields, List<UnknownField> $unknownFields,
        final ReadableSequentialData input, final int maxSize)
        throws ParseException, IOException{
        // The wire type is the low three bits of the tag, and the field number is the rest.
        final int wireType = tag & 7;
        // Field 0 is invalid in protobuf.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Only wire types 0 to 5 are defined in protobuf.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        // unknown field handling
        if (f == null) {
            // In strict mode any field that is not in the schema fails the parse.
            if(strictMode){
                throw new UnknownFieldException(field);
            }
            if (parseUnknownFields) {
                // The list is created on the first kept unknown field.
                if ($unknownFields == null) $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                    ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Skipping consumes the payload so that the next tag read stays aligned.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // Reached when the schema knows the field but the tag was not 0x0A, so field 1 arrived
            // with a non-delimited wire type.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return $unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final SeiValidatorSet data, @NonNull final WritableSequentialData out)
        throws IOException {
        // Each entry is written under field 1 by the entry codec, and an empty list writes nothing
        // for the field.
        ProtoWriterTools.writeMessageList(out,
            SeiValidatorSetSchema.VALIDATORS, data.validators(),
            SeiValidatorEntry.PROTOBUF);
        // write unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Field 5 with wire-type ordinal 0 gives tag (5 << 3) | 0 = 40.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes follow the tag unchanged.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final SeiValidatorSet data, @NonNull final byte[] output, final int startOffset) {
        // Each writer returns its byte count, and that count moves the offset forward.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeMessageList(
                output, offset,
                SeiValidatorSetSchema.VALIDATORS, data.validators(),
                SeiValidatorEntry.PROTOBUF);
        for (final UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes written, not the end offset.
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final SeiValidatorSet data) {
        // Delegates to the record's own protobufSize calculation.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SeiValidatorSet getDefaultInstance() {
        // Returns the shared DEFAULT instance.
        return SeiValidatorSet.DEFAULT;
    }
}
