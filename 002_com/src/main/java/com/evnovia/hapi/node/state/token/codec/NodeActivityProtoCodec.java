package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.state.token.NodeActivity;
import com.evnovia.hapi.node.state.token.schema.NodeActivitySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.ProtoArrayWriterTools;
import com.evnovia.pbj.runtime.ProtoConstants;
import com.evnovia.pbj.runtime.ProtoParserTools;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.ReadableSequentialData;
import com.evnovia.pbj.runtime.io.WritableSequentialData;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * PBJ Codec to read/write object of type {@link NodeActivity} to/from protobuf format.
 */
public final class NodeActivityProtoCodec implements Codec<NodeActivity>{
    /** Initial capacity for unknown field lists, grown to the largest count seen so far */
    private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * Parse from protobuf format.
     * <p>
     * Returns an object based on field values read from the protobuf formatted data.
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public NodeActivity parse(@NonNull final ReadableSequentialData input,final boolean strictMode,
            final boolean parseUnknownFields,final int maxDepth, final int maxSize)throws ParseException {
        // A negative depth means the nesting limit was already passed by the caller. A top-level
        // call with maxDepth 0 still parses.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields missing from the input keep the protobuf default of 0.
            long temp_node_id = 0L;
            long temp_num_missed_judge_rounds = 0L;
            List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // Running out of bytes while reading a tag ends the message normally instead
                    // of failing.
                    tag = input.readVarInt(false);
                } catch (final EOFException e) {
                    break;
                }
                // The field number is the tag without its low three wire-type bits. For example,
                // tag 16 gives field 2.
                final int field = tag >>> 3;
                final FieldDefinition f = NodeActivitySchema.getField(field);
                // The switch matches the whole tag, so field number and wire type must both agree.
                // 8 is field 1 as a varint (1<<3|0) and 16 is field 2 as a varint. A known field
                // sent with another wire type falls to defaultCase and is rejected there.
                switch (tag) {
                    case 8 -> {
                        // The unsigned value is kept as raw long bits, so values above
                        // Long.MAX_VALUE read as negative.
                        final long value = ProtoParserTools.readUint64(input);
                        temp_node_id = value;
                    }
                    case 16 -> {
                        final long value = ProtoParserTools.readUint64(input);
                        temp_num_missed_judge_rounds = value;
                    }
                    // defaultCase may create the list, so its result must be reassigned each time.
                    default -> $unknownFields = defaultCase(tag,field,f,strictMode,
                            parseUnknownFields,$unknownFields,input,maxSize);
                }// switch
            }// while

            // sort the list of unknown fields and remember its size for later lists
            if($unknownFields != null) {
                // Sorting gives the unknown fields a stable order, which they keep when written
                // back out.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray,
                        $unknownFields.size());
            }
            // $unknownFields is still null when no unknown field was kept.
            return new NodeActivity(temp_node_id,temp_num_missed_judge_rounds,$unknownFields);
        }catch (final Exception anyException) {
            // A ParseException is rethrown unchanged so it is not wrapped twice. Anything else,
            // including the IOExceptions from defaultCase, is wrapped.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }

    /**
     * Handles every tag the switch does not match and returns the unknown field list, which may be
     * newly created.
     */
    private List<UnknownField> defaultCase(final int tag, final int field,
            final FieldDefinition f, final boolean strictMode,
            final boolean parseUnknownFields, List<UnknownField> $unknownFields,
            final ReadableSequentialData input, final int maxSize) throws ParseException, IOException {
        // The low three bits are the wire type. For example, tag 13 is field 1 with wire type 5.
        final int wireType = tag & 7;
        // Field number 0 is never valid in protobuf.
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of "+ field);
        }
        // Only wire types 0 to 5 exist. Values 6 and 7 cannot be decoded.
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of "+wireType);
        }
        // A non-null f means a known field arrived with the wrong wire type; the else branch
        // rejects it.
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            }
            // Both branches move the input past the value. extractField keeps its bytes so they
            // can be written back, while skipField discards them.
            if (parseUnknownFields) {
                if ($unknownFields == null) {
                    $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray);
                }
                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),
                        ProtoParserTools.extractField(input, ProtoConstants.get(wireType), maxSize)));
            } else {
                // skip
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize);
            }
        } else {
            throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]");
        }
        return $unknownFields;
    }

    /**
     * Write the content to the specified <code>WritableSequentialData</code>. All fields are written
     * in field number order.
     */
    @Override
    public void write(@NonNull final NodeActivity data, @NonNull final WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeLong(out,NodeActivitySchema.NODE_ID, data.nodeId(),true);
        ProtoWriterTools.writeLong(out,NodeActivitySchema.NUM_MISSED_JUDGE_ROUNDS,
                data.numMissedJudgeRounds(),true);
        // Write out the unknown fields
        if (!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal. This
                // relies on ProtoConstants ordinals matching wire type numbers, as parse does with
                // ProtoConstants.get. For example, field 3 length-delimited gives 3<<3|2 = 26.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag, false);
                // The stored bytes hold only the value, so the tag is written separately before
                // them.
                uf.bytes().writeTo(out);
            });
        }
    }

    /**
     * Write the content to the given byte array starting at <code>startOffset</code>. All fields are written
     * in field number order.
     *
     * @return the number of bytes written
     */
    @Override
    public int write(@NonNull final NodeActivity data, @NonNull final byte[] output, final int startOffset){
        int offset =startOffset;
        // int64 and uint64 share the same varint encoding of the long bits, so writeInt64 fits
        // this uint64 field.
        offset +=ProtoArrayWriterTools.writeInt64(output,offset,NodeActivitySchema.NODE_ID, data.nodeId(),true);
        offset +=ProtoArrayWriterTools.writeInt64(output,offset,NodeActivitySchema.NUM_MISSED_JUDGE_ROUNDS,
                data.numMissedJudgeRounds(),true);
        // Write out the unknown fields
        for (final var uf: data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset +=ProtoArrayWriterTools.writeUnsignedVarInt(output,offset,tag);
            offset +=uf.bytes().writeTo(output,offset);
        }
        // Returns the byte count, not the end offset.
        return offset - startOffset;
    }

    /**
     * Measure the size of the data in the given <code>ReadableSequentialData</code>, that should contain object data in
     * protobuf format. The data returned by the input stream is parsed following protobuf
     * specification.
     *
     * @param input The input stream which contains the protobuf data
     * @return size in bytes of the object in the input stream
     */
    public int measure(@NonNull final ReadableSequentialData input) throws ParseException{
        // Parsing consumes the input. The size is how far the position moved, cast to int.
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int) (end - start);
    }

    /**
     * Measure the size of the given data when written out as protobuf binary format.
     * @param data The object to measure
     * @return The number of bytes the object would take if written in protobuf binary format.
     */
    @Override
    public int measureRecord(final NodeActivity data) {
        return data.protobufSize();
    }

    /**
     * Equality check a record instance against the bytes in a {@link ReadableSequentialData}.
     *
     * @param item The item to compare for equality.
     * @param input The ReadableSequentialData to compare against. Must not be null.
     * @return True if and only if a parse of the bytes in input would produce a value that is .equals to item.
     * @throws ParseException if item could not be parsed
     */
    @Override
    public boolean fastEquals(@NonNull final NodeActivity item,@NonNull final ReadableSequentialData input) throws ParseException{
        // This does a full parse rather than a byte compare, and it advances input.
        return item.equals(parse(input));
    }

    /** {@inheritDoc} */
    @Override
    public NodeActivity getDefaultInstance() {
        return NodeActivity.DEFAULT;
    }

}
