/*
 * Converts RunningHashes records to and from protobuf bytes. parse reads tag and value pairs until
 * the input ends, holds the four hash fields in locals that start as Bytes.EMPTY, and builds one
 * record at the end. Unrecognised fields are rejected, kept or skipped depending on the flags.
 * Both write methods emit the four byte fields in field-number order, then any kept unknown
 * fields. measure and fastEquals both run parse, so they advance the input.
 */
package com.evnovia.hapi.node.state.blockrecords.codec;

import com.evnovia.hapi.node.state.blockrecords.RunningHashes;
import com.evnovia.hapi.node.state.blockrecords.schema.RunningHashesSchema;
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
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.stream.EOFException;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Codec for reading/writing {@link RunningHashes} model objects in protobuf
 */
public final class RunningHashesProtoCodec implements Codec<RunningHashes> {
	/**
	 * Static, so it is shared by every parse on every instance. It only grows, to the largest
	 * unknown-field count seen so far, and sets the starting capacity of later unknown-field
	 * lists.
	 */
	private static int $initialSizeOfUnknownFieldsArray = 1;

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public RunningHashes parse(@NonNull ReadableSequentialData input, boolean strictMode, boolean parseUnknownFields, int maxDepth, int maxSize) throws ParseException {
        // maxDepth is checked only here and is not passed on, because none of these fields is
        // parsed as a nested message.
        if (maxDepth < 0) { throw new ParseException("Reached maximum allowed depth of nested messages"); }
        try {
             // create local vars for all fields for all cases, so they are in scope for calling constructor at end
            Bytes temp_running_hash = Bytes.EMPTY;
            	Bytes temp_n_minus_1_running_hash = Bytes.EMPTY;
            	Bytes temp_n_minus_2_running_hash = Bytes.EMPTY;
            	Bytes temp_n_minus_3_running_hash = Bytes.EMPTY;
            	List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    // An end of stream while reading a tag ends the loop normally, so the fields
                    // read so far still form a record.
                    tag = input.readVarInt(false);
                } catch(EOFException e) {
                    break; // we reached the end of the stream
                }
                final int field = tag >>> 3;
                final FieldDefinition f = RunningHashesSchema.getField(field);
                // The switch is on the whole tag (field << 3 | wire type), so both must match. For
                // example, 10 is field 1 with wire type 2 and 34 is field 4 with wire type 2. A
                // field that appears twice keeps its last value.
                switch (tag) { // and set into local vars for all fields
                    case 10: // FIELD com.evnovia.hapi.node.state.blockrecords.RunningHashes.running_hash
                    {
                        // The length read is limited by maxSize.
                        final Bytes value = ProtoParserTools.readBytes(input,maxSize);
                        temp_running_hash = value;
                        break;
                    }
                    case 18: // FIELD com.evnovia.hapi.node.state.blockrecords.RunningHashes.n_minus_1_running_hash
                    {
                        final Bytes value = ProtoParserTools.readBytes(input,maxSize);
                        temp_n_minus_1_running_hash = value;
                        break;
                    }
                    case 26: // FIELD com.evnovia.hapi.node.state.blockrecords.RunningHashes.n_minus_2_running_hash
                    {
                        final Bytes value = ProtoParserTools.readBytes(input,maxSize);
                        temp_n_minus_2_running_hash = value;
                        break;
                    }
                    case 34: // FIELD com.evnovia.hapi.node.state.blockrecords.RunningHashes.n_minus_3_running_hash
                    {
                        final Bytes value = ProtoParserTools.readBytes(input,maxSize);
                        temp_n_minus_3_running_hash = value;
                        break;
                    }
                    // Reached for unknown field numbers and for known fields with an unexpected
                    // wire type. Tag 8 (field 1, wire type 0) finds a non-null f and throws at the
                    // final else.
                    default: {
                        final int wireType = tag & 7;
                        // Field number 0 is never valid in protobuf, so a tag below 8 is rejected
                        // here.
                        if (field == 0) { throw new IOException("Bad protobuf encoding. We read a field value of "+field); }
                        if (wireType > 5) { throw new IOException("Cannot understand wire_type of "+wireType); }
                        if (f == null) {
                            // strictMode is checked first, so it wins even when parseUnknownFields
                            // is also true.
                            if(strictMode){
                                throw new UnknownFieldException(field);
                            } else if (parseUnknownFields) {
                                if($unknownFields == null) { $unknownFields = new ArrayList<>($initialSizeOfUnknownFieldsArray); }
                                // The raw field bytes are kept together with the field number and
                                // wire type, so write can emit them again.
                                $unknownFields.add(new UnknownField(field, ProtoConstants.get(wireType), ProtoParserTools.extractField(input,ProtoConstants.get(wireType),maxSize)));
                                break;
                            } else {
                                ProtoParserTools.skipField(input, ProtoConstants.get(wireType), maxSize); // skipping as field not known and not wanting unknown fields
                                break;
                            }
                        } else { throw new IOException("Bad tag ["+tag+"], field ["+field+"] wireType ["+wireType+"]"); }
                    }
                }
            }
            if($unknownFields != null) {
                // The record receives the unknown fields in the order defined by UnknownField's
                // comparison, not in the order they were read.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray,$unknownFields.size());
            }
            // call constructor with all the fields
            return new RunningHashes(temp_running_hash,temp_n_minus_1_running_hash,temp_n_minus_2_running_hash,temp_n_minus_3_running_hash,$unknownFields);
        } catch (Exception anyException) {
            // An existing ParseException is rethrown unchanged. Anything else, including the
            // IOExceptions above, is wrapped, so callers see only ParseException.
            if (anyException instanceof ParseException pe) { throw pe; }
            throw new ParseException(anyException);
        }
    }

    @Override
    public void write(@NonNull RunningHashes data, @NonNull WritableSequentialData out) throws IOException {
        ProtoWriterTools.writeBytes(out, RunningHashesSchema.RUNNING_HASH, data.runningHash(), true);
        ProtoWriterTools.writeBytes(out, RunningHashesSchema.N_MINUS_1_RUNNING_HASH, data.nMinus1RunningHash(), true);
        ProtoWriterTools.writeBytes(out, RunningHashesSchema.N_MINUS_2_RUNNING_HASH, data.nMinus2RunningHash(), true);
        ProtoWriterTools.writeBytes(out, RunningHashesSchema.N_MINUS_3_RUNNING_HASH, data.nMinus3RunningHash(), true);
        if(!data.getUnknownFields().isEmpty()) {
            data.getUnknownFields().forEach(uf -> {
                // The tag is rebuilt from the field number and the wire type's ordinal. Field 5
                // with wire type 2 gives 42, which is written before the stored bytes.
                final int tag = (uf.field() << 3) | uf.wireType().ordinal();
                out.writeVarInt(tag,false);
                uf.bytes().writeTo(out);
            });
        }
    }

    @Override
    public int write(@NonNull RunningHashes data, @NonNull byte[] output, int startOffset) {
        // The return value is the number of bytes written, not the end position. Starting at
        // offset 10 and ending at 80 returns 70.
        int offset = startOffset;
        offset += ProtoArrayWriterTools.writeBytes(output, offset, RunningHashesSchema.RUNNING_HASH, data.runningHash(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, RunningHashesSchema.N_MINUS_1_RUNNING_HASH, data.nMinus1RunningHash(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, RunningHashesSchema.N_MINUS_2_RUNNING_HASH, data.nMinus2RunningHash(), true);
        offset += ProtoArrayWriterTools.writeBytes(output, offset, RunningHashesSchema.N_MINUS_3_RUNNING_HASH, data.nMinus3RunningHash(), true);
        for (final UnknownField uf:data.getUnknownFields()) {
            final int tag = (uf.field() << 3) | uf.wireType().ordinal();
            offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
            offset += uf.bytes().writeTo(output, offset);
        }
        return offset - startOffset;
    }

    /**
     * parse is run only to move the input position forward. The size is the position difference
     * cast to int, and the input is left after the message.
     */
    public int measure(@NonNull ReadableSequentialData input) throws ParseException {
        final long start = input.position();
        parse(input);
        final long end = input.position();
        return (int)(end - start);
    }

    @Override
    public int measureRecord(RunningHashes data) {
        // Uses the record's own size calculation, with no parsing involved.
        return data.protobufSize();
	}

    @Override
    public boolean fastEquals(@NonNull RunningHashes item, @NonNull ReadableSequentialData input) throws ParseException {
        // The whole input is parsed into a record and compared with equals, so the input is
        // consumed.
        return item.equals(parse(input));
    }

	@Override
	public RunningHashes getDefaultInstance(){ return RunningHashes.DEFAULT;}
}
