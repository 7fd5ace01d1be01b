package com.melnevik.gpoint.ui.movement;

import com.melnevik.gpoint.model.entity.Movement;

/**
 * Receives the four row actions of MyPublishAdapter, each with the movement of the tapped row.
 */
public interface MovementActionListener {

	public abstract void onReview(Movement movement);

	public abstract void onPayDetail(Movement movement);

	public abstract void onEnd(Movement movement) ;

	public abstract void onQrCode(Movement movement);

}
