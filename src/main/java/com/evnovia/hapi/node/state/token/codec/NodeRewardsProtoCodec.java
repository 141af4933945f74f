/*
 * Converts NodeRewards records to and from the protobuf wire format. parseImpl reads tags until
 * the input runs out, decoding fields 1 and 2 as varints and field 3 as repeated NodeActivity
 * messages. Every other tag goes to defaultCase, which rejects, keeps or skips it. Nested messages
 * are parsed inside a temporarily narrowed input limit with one less level of depth allowed. The
 * two writeImpl variants produce the same layout into a stream or a byte array, with retained
 * unknown fields after the known ones.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.state.token.NodeActivity;
import com.evnovia.hapi.node.state.token.NodeRewards;
import com.evnovia.hapi.node.state.token.schema.NodeRewardsSchema;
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

    public final class NodeRewardsProtoCodec extends Codec<NodeRewards>{
        /**
         * Shared by every instance of this class and only raised, to the largest unknown-field
         * count seen in one parse; it sets the starting capacity of later unknown-field lists.
         */
        private static int $initialSizeOfUnknownFieldsArray = 1;

	      @Override
	    @NonNull
        protected final NodeRewards parseImpl(@NonNull final ReadableSequentialData input, final boolean strictMode, final boolean parseUnknownFields,
            final int maxDepth,final int maxSize)
        throws ParseException {
        // maxDepth drops by one per nested activity, so nesting deeper than the starting value
        // fails before any bytes are read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            	// Fields that never appear keep their defaults: zero for the counters and an empty
            	// immutable list for the activities.
            	long temp_num_rounds_in_staking_period = 0L;
			long temp_node_fees_collected = 0L;
			List<NodeActivity> temp_node_activities = Collections.emptyList();
			List<UnknownField> $unknownFields = null;
            while (input.hasRemaining()) {
                int tag;
                try {
                    tag = input.readVarInt(false);
                } catch (EOFException ex) {
                    // EOF is thrown when readVarInt runs out of bytes
                    break;
                }
                // With tag = field << 3 | wireType, tag 8 is field 1 as a varint and tag 26 is
                // field 3 length-delimited.
                final int field = tag >>> 3;
                FieldDefinition f = NodeRewardsSchema.getField(field);
                // Matching the whole tag sends a known field with an unexpected wire type to the
                // default case, where it fails as a bad tag.
                switch(tag)  {
            case 8 :{ // Field 1 NUM_ROUNDS_IN_STAKING_PERIOD, varint uint64
			// The scalar fields have no duplicate check even in strict mode, so a later occurrence
			// silently replaces the earlier value.
			temp_num_rounds_in_staking_period = ProtoParserTools.readUint64(input);
	break;
	}
            case 16 :{ // Field 2 NODE_FEES_COLLECTED, varint uint64
			temp_node_fees_collected = ProtoParserTools.readUint64(input);
	break;
	}
            case 26 :{ // Field 3 NODE_ACTIVITIES, repeated length delimited message
		final NodeActivity value;
		final int messageLength = input.readVarInt(false);
		// A zero-length body yields the default instance without invoking the nested parser.
		if (messageLength == 0){
			value = NodeActivity.DEFAULT;
		} else {
			if (messageLength > maxSize) throw new ParseException("node_activities size " + messageLength + " is greater than max " + maxSize);
		final long limitBefore = input.limit();
		final long startPos = input.position();
		try {
		// A length reaching past the current limit means the data is truncated.
		if (startPos + messageLength > limitBefore) {
		throw new java.nio.BufferUnderflowException();
		}
		// The narrowed limit confines the nested parser to this element's bytes, and the finally
		// block restores it even on failure.
		input.limit(startPos + messageLength);
		value = NodeActivity.PROTOBUF.parse(input, strictMode, parseUnknownFields, maxDepth -1, maxSize);
		// The nested parse must end exactly at start plus length; for example, length 7 from
		// position 20 must stop at 27.
		if (startPos + messageLength != input.position())  throw new java.nio.BufferOverflowException();
		} finally { input.limit(limitBefore);}
		}
		// maxSize bounds both each element's byte length and the element count, so with maxSize 2
		// a third activity is rejected.
		if (temp_node_activities.size() < maxSize) {
		temp_node_activities = ProtoParserTools.addToList(temp_node_activities, value);
		} else {
		throw new ParseException("node_activities size %d is greater than max maxSize".formatted(temp_node_activities.size()));
		}
	break;
	}
		default: {
			$unknownFields = defaultCase(tag,field,f,strictMode, parseUnknownFields, $unknownFields, input, maxSize);
		}
	}
}	

	// The accumulated list becomes read-only only once parsing has finished adding to it.
	if (temp_node_activities instanceof com.evnovia.pbj.runtime.UnmodifiableArrayList ual) {
	ual.makeReadOnly();
}
	if($unknownFields != null) {
                // Sorting orders unknown fields by UnknownField's comparison, independent of the
                // order they arrived in.
                Collections.sort($unknownFields);
                $initialSizeOfUnknownFieldsArray = Math.max($initialSizeOfUnknownFieldsArray, $unknownFields.size());
        }
        return new NodeRewards(temp_num_rounds_in_staking_period,temp_node_fees_collected,temp_node_activities,$unknownFields);

        }catch (Exception anyException) {
            // A ParseException passes through unchanged; buffer exceptions, IOExceptions and
            // anything else are wrapped in a ParseException.
            if (anyException instanceof ParseException parseException) {
                throw parseException;
            }
            throw new ParseException(anyException);
        }
    }
    /**
     * Rejects field 0, wire types above 5 and known fields with a wrong wire type. For an unknown
     * field it throws in strict mode, appends the extracted value when parseUnknownFields is set,
     * and otherwise skips it; either path moves the input past the value before the next tag is
     * read.
     */
    private List<UnknownField> defaultCase(final int tag,final int field,final FieldDefinition f,final boolean strictMode, final boolean parseUnknownFields,final List<UnknownField> $unknownFields,final ReadableSequentialData input,final int maxSize) 
		    throws ParseException, IOException {
		    int wireType = tag & 7;
        if (field == 0) {
            throw new IOException("Bad protobuf encoding. We read a field value of " + field);
        }
        if (wireType > 5) {
            throw new IOException("Cannot understand wire_type of " + wireType);

        }
        if (f == null) {
            if (strictMode) {
                throw new UnknownFieldException(field);
            } else {
		if(parseUnknownFields) {
	                // The list is created only on the first kept field, so records without unknown
	                // fields receive null.
	                List<UnknownField> localUnknownFields = $unknownFields == null ? new ArrayList<>($initialSizeOfUnknownFieldsArray): $unknownFields;
		    localUnknownFields.add(new UnknownField(field, ProtoConstants.get(wireType),ProtoParserTools.extractField(input,ProtoConstants.get(wireType),maxSize)));
	return localUnknownFields;
		} else {
                ProtoParserTools.skipField(input, ProtoConstants.get(wireType),maxSize);
		}
            }
        } else {
            throw new IOException("Bad tag [" + tag + "]" + ", field [" + field + "]" + " wireType [" + wireType + "]");
        }
	return $unknownFields;
	}


    	@Override
        protected final void writeImpl(@NonNull NodeRewards data, @NonNull WritableSequentialData out) throws IOException {
	// Fields are written in field-number order: both counters, then each activity.
	ProtoWriterTools.writeLong(out, NodeRewardsSchema.NUM_ROUNDS_IN_STAKING_PERIOD, data.numRoundsInStakingPeriod(), true);
	ProtoWriterTools.writeLong(out, NodeRewardsSchema.NODE_FEES_COLLECTED, data.nodeFeesCollected(), true);
	ProtoWriterTools.writeMessageList(out, NodeRewardsSchema.NODE_ACTIVITIES, data.nodeActivities(),NodeActivity.PROTOBUF);
        if(!data.getUnknownFields().isEmpty()) {
        data.getUnknownFields().forEach(uf -> {
		    // The tag is rebuilt from field and wire-type ordinal; for example, field 4 with
		    // ordinal 0 gives 32.
		    var tag = (uf.field() << 3) | uf.wireType().ordinal(); 
		    out.writeVarInt(tag, false); 
  		uf.bytes().writeTo(out);
        });
        }
        }
        
        @Override
        protected final int writeImpl(@NonNull NodeRewards data, @NonNull byte[] output, int startOffset) {
        // Each helper returns its byte count, which advances offset to the next free position.
        int offset = startOffset;
	offset += ProtoArrayWriterTools.writeInt64(output, offset, NodeRewardsSchema.NUM_ROUNDS_IN_STAKING_PERIOD, data.numRoundsInStakingPeriod(), true);
	offset += ProtoArrayWriterTools.writeInt64(output, offset, NodeRewardsSchema.NODE_FEES_COLLECTED, data.nodeFeesCollected(), true);
	offset += ProtoArrayWriterTools.writeMessageList(output, offset, NodeRewardsSchema.NODE_ACTIVITIES, data.nodeActivities(),NodeActivity.PROTOBUF);
        for(var uf : data.getUnknownFields()) {
	    var tag = (uf.field() << 3) | uf.wireType().ordinal(); 
	    offset += ProtoArrayWriterTools.writeUnsignedVarInt(output, offset, tag);
	    offset += uf.bytes().writeTo(output, offset);
        }
        // Returns the number of bytes this call wrote, not an absolute array position.
        return offset - startOffset;
        }
    	@Override
    	public int measureRecord(NodeRewards data) {
            // The size is taken from the record, so it has to match the bytes the writeImpl
            // variants emit.
            return data.protobufSize();
    	}

  	@Override
  	public NodeRewards getDefaultInstance() { return NodeRewards.DEFAULT; }
        
    }
