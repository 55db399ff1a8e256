package com.valritor.glimpse;

interface c_ICarouselCallback
{
	/**
	 * Reports the carousel's id and the tapped tile, with the tap's scene coordinates.
	 */
	public void p_onCarouselTileTap(int t_carouselId,c_Node2d t_tile,float t_x,float t_y);
}
