package com.evnovia.hapi.block;

import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.grpc.Pipeline;
import com.evnovia.pbj.runtime.grpc.Pipelines;
import com.evnovia.pbj.runtime.grpc.ServiceInterface;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Defines the service interface for the `StateService` service.
 * This service in used to generate a complete state snapshot for a specific end @{link Block}.
 **/
public interface StateServiceInterface extends ServiceInterface {
	/** State Service Methods */
	enum StateServiceMethod implements Method {
		/**
		 * A `StateSnapshot` is made up of a set of `MerklePat` full
		 * leaf values for the `historical` state.
		 * <p>
		 * These leaf values, together with their associated paths
		 * reconstruct the complete state.
		 */
		stateSnapshot
	}

	default String serviceName() {
		return "StateService";
	}

	default String fullName() {
		return "com.evnovia.hapi.block.StateService";
	}

	default List<Method> methods() {
		return Arrays.asList(StateServiceMethod.values());
	}

	default @NonNull Pipeline<? super Bytes> open(
			@NonNull Method method,
			@NonNull RequestOptions options,
			@NonNull Pipeline<? super Bytes> responses) {
		// The cast runs before the try. A Method from another enum therefore throws
		// ClassCastException to the caller instead of going to responses.onError.
		final StateServiceMethod m = (StateServiceMethod) method;
		try {
			// This switch expression must cover every StateServiceMethod, so adding a constant
			// without a case here fails to compile.
			return switch (m) {
				case stateSnapshot -> Pipelines.<StateSnapshotRequest, StateSnapshotResponse>unary()
						.mapRequest((bytes) -> parseStateSnapshotRequest(bytes, options))
						.method(this::stateSnapshot)
						.mapResponse((response) -> serializeStateSnapshotResponse(response, options))
						.respondTo(responses)
						.build();
			};
		} catch (Exception e) {
			// Any failure while building the pipeline is reported on responses. A no-op pipeline
			// is then returned, so the caller still receives a non-null pipeline.
			responses.onError(e);
			return Pipelines.noop();
		}
	}

	@NonNull
	private StateSnapshotRequest parseStateSnapshotRequest(
			@NonNull Bytes bytes,
			@NonNull RequestOptions options) throws ParseException {
		Objects.requireNonNull(bytes);
		Objects.requireNonNull(options);
		// JSON is used only when JSON is requested and protobuf is not. Both flags set, or
		// neither, fall back to protobuf.
		if (options.isJson() && !options.isProtobuf()) {
			return StateSnapshotRequest.JSON.parse(bytes.toReadableSequentialData(), false, 16);
		} else {
			return StateSnapshotRequest.PROTOBUF.parse(bytes.toReadableSequentialData(), false, 16);
		}
	}

	@NonNull
	private Bytes serializeStateSnapshotResponse(
			@NonNull StateSnapshotResponse response,
			@NonNull RequestOptions options) {
		Objects.requireNonNull(response);
		Objects.requireNonNull(options);
		// The same format rule as parsing applies, so the reply uses the same encoding as the
		// request.
		if (options.isJson() && !options.isProtobuf()) {
			return Bytes.wrap(StateSnapshotResponse.JSON.toJSON(response));
		} else {
			return StateSnapshotResponse.PROTOBUF.toBytes(response);
		}
	}

	/**
	 * A `StateSnapshot` is made up of a set of `MerklePat` full
	 * leaf values for the `historical` state.
	 * <p>
	 * These leaf values, together with their associated paths
	 * reconstruct the complete state.
	 * @param request A snapshot request message
	 * @return an immediate response
	 */
	@NonNull StateSnapshotResponse stateSnapshot(@NonNull StateSnapshotRequest request);
}
