package com.valritor.glimpse;

interface c_ICarouselCallback
{
	/**
	 * Reports the tapped tile's index together with the tap coordinates.
	 */
	public void p_onCarouselTileTap(int t_tileIndex,c_Node2d t_tile,float t_x,float t_y);
}
