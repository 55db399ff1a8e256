/*
 * A square letter tile: an orange background sprite with a centred uppercase label, recoloured to
 * show purchase or correctness. sendTo records the tile in a target place, lifts it above its
 * siblings, enlarges it and starts a move. onActionComplete then shrinks it to the place's size
 * and, once that scale finishes, asks the scene's word area to check the word. sendHome takes the
 * parent area's first free place, so the tile must be a child of a c_TileArea.
 */
package com.valritor.glimpse;

class c_Tile extends c_Node2d implements c_IActionCallback {
	c_Sprite m_bg=null;
	c_Label m_letter=null;
	boolean m_isPurchased=false;
	int m_index=0;
	c_Place m_target=null;
	public final c_Tile m_Tile_new(float t_size,String t_text){
		super.m_Node2d_new();
		p_setSize(t_size,t_size,true,true);
		m_bg=(new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("btn_orange.png",1)));
		m_bg.p_setSize(p_width(),p_height(),true,true);
		m_bg.p_setPosition(p_width()*.50f,p_height()*.50f);
		p_addChild2(m_bg,1);
		m_letter=(new c_Label().m_Label_new(t_text.toUpperCase(),bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,""));
		// Scales the label so its height is 95% of the tile's; it sits at 56% of the height rather
		// than at the centre.
		m_letter.p_resizeBy2((p_height()*.95f)/m_letter.p_height(),true,true);
		m_letter.p_setPosition(p_width()*.50f,p_height()*.56f);
		p_addChild2(m_letter,2);
		return this;
	}
	public final c_Tile m_Tile_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_changeBg(String t_bgName){
		m_bg.p_setImage(c_ImageManager.m_getCached(t_bgName,1),true,true);
		m_bg.p_setSize(p_width(),p_height(),true,true);
	}
	public final void p_markPurchased(boolean t_purchased){
		m_isPurchased=t_purchased;
		if(t_purchased){
			p_changeBg("btn_blue.png");
		}else{
			p_changeBg("btn_orange.png");
		}
	}
	public final void p_markStatus(boolean t_evaluated,boolean t_correct){
		if(t_evaluated){
			if(t_correct){
				p_changeBg("btn_green.png");
			}else{
				p_changeBg("btn_red.png");
			}
		}else{
			p_markPurchased(m_isPurchased);
		}
	}
	public final void p_sendTo(c_Place t_place,float t_x,float t_y){
		t_place.m_tile=this;
		m_target=t_place;
		p_setZOrder(1);
		p_addAction((new c_MoveToAction().m_MoveToAction_new(this,t_x,t_y,bb_app.g_DeviceWidth()*2,this)));
		p_resizeBy2(1.5f,true,true);
	}
	public final void p_sendHome(boolean t_animate){
		c_Place t_place=bb_std_lang.as(c_TileArea.class,p_parent2()).p_getFreePlace();
		m_target=t_place;
		if(t_animate){
			p_sendTo(t_place,t_place.p_x(),t_place.p_y());
		}else{
			t_place.m_tile=this;
			p_setSize(m_target.p_width(),m_target.p_height(),true,true);
			p_setPosition(m_target.p_x(),m_target.p_y());
		}
		p_markStatus(false,false);
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_source){
		if(bb_std_lang.as(c_MoveToAction.class,t_action)!=null){
			p_setZOrder(0);
			// Matches the target's aspect ratio at the enlarged height before scaling down. For
			// example, a 40x60 place and a tile 90 high give a width of 60, then a scale of 60/90.
			p_setSize((m_target.p_width()*p_height())/m_target.p_height(),p_height(),true,true);
			p_addAction((new c_ScaleAction().m_ScaleAction_new(m_target.p_height()/p_height(),200,this,0)));
			m_target=null;
		}else{
			if(bb_std_lang.as(c_ScaleAction.class,t_action)!=null){
				bb_std_lang.as(c_CameraScene.class,p_scene()).m_wordArea.p_checkWord();
			}
		}
	}
}
