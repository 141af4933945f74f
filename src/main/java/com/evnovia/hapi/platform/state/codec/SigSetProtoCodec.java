/*
 * Reads and writes a SigSet in protobuf wire format, where field 1 holds repeated length-delimited
 * NodeIdSignaturePair messages. parseImpl loops over tags, parses each pair inside an input limit
 * narrowed to its declared length, and passes any other tag to defaultCase, which rejects, keeps
 * or skips it. Both writeImpl forms emit the pair list and then any kept unknown fields, re-tagged
 * from their field number and wire type. The static array-size hint is shared by every parse and
 * only ever grows.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.NodeIdSignaturePair;
import com.evnovia.hapi.platform.state.SigSet;
import com.evnovia.hapi.platform.state.schema.SigSetSchema;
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

public final class SigSetProtoCodec extends Codec<SigSet> {
    /**
     * Starting capacity for the unknown-field list; after each parse that kept unknown fields it
     * becomes the largest count seen so far, e.g. 1, then 4 after a message carrying four.
     */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final SigSet parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields,
            final int maxDepth, final int maxSize) throws ParseException {
        // Each nested level is parsed with maxDepth - 1, so this check fails once nesting goes
        // deeper than the value first passed in.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            List<NodeIdSignaturePair> nodeIdSignaturePairs = Collections.emptyList();
            // Created lazily, only when the first unknown field is kept; null means none were
            // kept.
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                final int tag;
                try {
                    // READ_UINT32
                    tag = input.readVarInt(false);
                } catch (EOFException e) {
                    // Running out of data where a tag would start ends the message normally
                    // instead of failing.
                    break;
                }

                final int field = tag >>> 3;
                // Looked up by field number alone; defaultCase uses it to tell a field outside the
                // schema from a known field sent with the wrong wire type.
                final FieldDefinition fieldDefinition = SigSetSchema.getField(field);
                switch (tag) {
                    // 10 is field 1 shifted left three bits plus wire type 2 (length-delimited):
                    // (1 << 3) | 2.
                    case 10:
                        // Repeatable: nodeIdSignaturePairs
                        NodeIdSignaturePair value;
                        final int valueLen = input.readVarInt(false);
                        if (valueLen == 0) {
                            // A zero-length entry becomes the default pair without calling the
                            // nested parser.
                            value = NodeIdSignaturePair.DEFAULT;
                        } else {
                            // A declared length over maxSize is rejected before the buffer is
                            // touched.
                            if (valueLen > maxSize) throw new ParseException("nodeIdSignaturePairs size " +  valueLen + " is greater than max " + maxSize);
                            final long oldLimit = input.limit();
                            final long startPos = input.position();
                            try {
                                // Fails before narrowing if the declared length runs past the
                                // current limit.
                                if (startPos + valueLen > oldLimit) throw new BufferUnderflowException();
                                // Narrowing the limit makes the nested parser stop at the end of
                                // this entry instead of reading into the following fields.
                                input.limit(startPos + valueLen);

                                value = NodeIdSignaturePair.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth - 1, maxSize);
                                // make sure we are where we should be
                                if (startPos + valueLen != input.position()) throw new BufferOverflowException();
                            } finally {
                                // Restoring in finally keeps the outer limit correct even when the
                                // nested parse throws.
                                input.limit(oldLimit);
                            }
                        }

                        // Checked before adding, so the list never holds more than maxSize
                        // entries.
                        if (nodeIdSignaturePairs.size() >= maxSize) throw new ParseException("nodeIdSignaturePairs size %d is greater than max maxSize".formatted(nodeIdSignaturePairs.size()));
                        // addToList returns the list to use from now on, which is why the result
                        // is reassigned each time.
                        nodeIdSignaturePairs = ProtoParserTools.addToList(nodeIdSignaturePairs,value);

                        break;
                    default:
                        $unknownFields = defaultCase(tag, field, fieldDefinition, strictMode, parseUnknownFields, $unknownFields, input, maxSize);
                        break;
                }
            }
            // Freezes the list built during parsing so the returned SigSet cannot be changed
            // through it.
            if (nodeIdSignaturePairs instanceof UnmodifiableArrayList ual) ual.makeReadOnly();
            if ($unknownFields != null) {
                // Sorts by UnknownField's natural order, which sets the order they are written
                // back in.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
            }
            return new SigSet(nodeIdSignaturePairs, $unknownFields);
        } catch (Exception anyException) {
            // ParseExceptions pass through unchanged; any other exception, such as the buffer
            // checks above, is wrapped.
            if (anyException instanceof ParseException parseEx) throw parseEx;
            else throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag other than 10 and returns the possibly newly created list so parseImpl can
     * keep accumulating into it across loop turns.
     */
    private List<UnknownField> defaultCase( final int tag, final int field, final FieldDefinition fieldDefinition,
            final boolean strictMode, final boolean parseUnknownFields, final List<UnknownField> $unknownFields,
            final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // The low three bits of a tag are the wire type; tag 8, for example, gives field 1 with
        // wire type 0.
        final int wireType = tag & 7;
        List<UnknownField> unknownFields = $unknownFields;
        // Field number 0 is never valid in protobuf.
        if (field == 0) throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        // Wire types 6 and 7 are not defined and are rejected.
        if (wireType > 5) throw new IOException("Cannot understand wire_type of " + wireType);
        if (fieldDefinition == null) {
            // Strict mode allows no fields outside the schema.
            if (strictMode) throw new UnknownFieldException(field);
            if (parseUnknownFields) {
                if (unknownFields == null) {
                    unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                // Keeps the field's raw bytes so writeImpl can emit them again unchanged.
                unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // Without strict mode or keeping, the field's bytes are consumed and dropped.
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            // A field the schema knows but that arrived under another tag, e.g. field 1 as tag 8
            // (wire type 0), is treated as an encoding error.
            throw new IOException("Bad tag [" + tag + "], field [" + field + "] wireType [" + wireType + "]");
        }
        return unknownFields;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void writeImpl(@NonNull final SigSet data, @NonNull final WritableSequentialData out) throws IOException {
        // Write nodeIdSignaturePairs (field 1 - repeated message)
        ProtoWriterTools.writeMessageList(out,SigSetSchema.NODE_ID_SIGNATURE_PAIRS,data.nodeIdSignaturePairs(),
                NodeIdSignaturePair.PROTOBUF);
        // Write unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // Rebuilds the tag as field << 3 plus the wire-type enum's ordinal, so it relies
                // on that ordinal equalling the wire-type number.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                // WRITE_INT32
                out.writeVarInt(tag, false);
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final int writeImpl(@NonNull final SigSet data, @NonNull final byte[] output, final int startOffset) {
        // offset tracks the next free index; the return value is the number of bytes written from
        // startOffset.
        int offset = startOffset;
        // Write nodeIdSignaturePairs (field 1 - repeated message)
        offset += ProtoArrayWriterTools.writeMessageList(output,offset,SigSetSchema.NODE_ID_SIGNATURE_PAIRS,
                data.nodeIdSignaturePairs(),NodeIdSignaturePair.PROTOBUF);
        // Write unknown fields
        for (UnknownField uf : data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            // WRITE_INT32
            offset+= ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset+=uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int measureRecord(final SigSet data) {
        // Uses the size the record computes for itself instead of measuring here.
        return data.protobufSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SigSet getDefaultInstance() {
        // Returns the shared default instance, the same object on every call.
        return SigSet.DEFAULT;
    }
}
