/*
 * Builds the level-selection screen and routes its input. The background is scaled to cover the
 * screen. A title bar holds a localized heading and a back arrow. Below it, a vertical carousel
 * holds one tile per level. While the tiles are added, the carousel is scrolled so that the first
 * tile whose level status is 0 is visible, or the last level if it is unfinished. Back keys and
 * the back arrow return to the title scene. Tapping a tile that is not locked opens a camera scene
 * for that level.
 */
package com.valritor.glimpse;

class c_LevelScene extends c_Scene implements c_ICarouselCallback{
    c_Node2d m_backButton=null;
    c_Carousel m_levelList=null;

    /**
     * Scrolls only when the tile's bottom edge lies below the scene; tiles already visible or
     * above are left alone. For example, a tile bottom at 1100 in a 1000-high scene lowers the
     * scroll position by 100.
     */
    public final void p_scrollToTile(c_LevelTile t){
        c_Point tBottom=t.p_toScene(0.0f,t.p_height());
        if(tBottom.m_y>p_height()){
            m_levelList.p_setScrollPosition(m_levelList.p_getScrollPosition()-(tBottom.m_y-p_height()));
        }
    }
    public final c_LevelScene m_LevelScene_new(){
        super.m_Scene_new();
        c_Image bgImg=c_ImageManager.m_getCached("bg.png",1);
        c_Sprite bg=(new c_Sprite().m_Sprite_new(bgImg));
        bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
        // Taking the larger ratio makes the background cover both dimensions and crop the other.
        // For example, a 1000x2000 scene and a 500x500 image give ratios 2 and 4, so the image is
        // scaled by 4 to 2000x2000.
        float maxScale=bb_math.g_Max2(p_width()/bg.p_width(),p_height()/bg.p_height());
        bg.p_resizeBy2(maxScale,true,true);
        p_addChild(bg);
        c_Image titleArtImg=c_ImageManager.m_getCached("bg_tile_black.png",1);
        c_Sprite titleArt=(new c_Sprite().m_Sprite_new(titleArtImg));
        titleArt.p_setSize(p_width(),p_height()*0.0825f,true,true);
        titleArt.p_setAnchorPoint(0.0f,0.0f);
        p_addChild2(titleArt,2);
        c_Label title=(new c_Label().m_Label_new(c_TextManager.m_chooseLevel[c_Data.m_language].toLowerCase(),bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,""));
        // Scales the heading so its height is 70% of the title bar's height.
        title.p_resizeBy2(titleArt.p_height()*0.7f/title.p_height(),true,true);
        title.p_setPosition(titleArt.p_width()*0.5f,titleArt.p_height()*0.5f);
        titleArt.p_addChild(title);
        m_backButton=(new c_Node2d().m_Node2d_new());
        m_backButton.p_setSize(titleArt.p_height(),titleArt.p_height(),true,true);
        m_backButton.p_setAnchorPoint(0.0f,0.0f);

        c_Image backImg=c_ImageManager.m_getCached("arrow.png",1);
        c_Sprite backSpr=(new c_Sprite().m_Sprite_new(backImg));
        backSpr.p_resizeBy2(m_backButton.p_height()*0.35f/backSpr.p_height(),true,true);
        backSpr.p_setPosition(m_backButton.p_width()*0.45f,m_backButton.p_height()*0.5f);
        m_backButton.p_addChild(backSpr);
        p_addChild(m_backButton);

        titleArt.p_addChild(m_backButton);

        // The carousel is 85% of the scene width. Its height is the scene height minus 1.25 times
        // the title bar's bottom, and it starts at 1.12 times that bottom, leaving a gap under the
        // bar.
        m_levelList=(new c_Carousel().m_Carousel_new(0,this,p_width()*0.85f,p_height()-titleArt.p_bottom()*1.25f,true));
        m_levelList.p_setAnchorPoint(0.5f,0.0f);
        m_levelList.p_setPosition(p_width()*0.5f,titleArt.p_bottom()*1.12f);
        p_addChild(m_levelList);

        // Stays -1 until a tile with status 0 has been scrolled to, so only the first such tile
        // triggers a scroll.
        int topLevel=-1;
        for(int l=0;l<c_Data.m_getLevelCount();l=l+1){

            c_LevelTile levelTile=(new c_LevelTile().m_LevelTile_new(l,m_levelList.p_width(),p_height()*0.12f));
            m_levelList.p_addTile(levelTile);

            if(topLevel<0){
                if(c_Data.m_getLevelStatus2(l)==0){
                    p_scrollToTile(levelTile);
                    topLevel=l;
                }
                else if(l==c_Data.m_getLevelCount()-1 && c_Data.m_getDoneCount(l)<c_Data.m_getWordCount(l)){
                    p_scrollToTile(levelTile);
                }
            }

        }
        return this;
    }
    public final void p_exitScene(){
        bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
    }
    public final boolean p_receiveInput(){
        if(super.p_receiveInput()){
            return true;
        }
        // The back flag is consumed here (peek is false), so a back press is acted on once.
        if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
            p_exitScene();
            return true;
        }
        // The carousel gets input before the back arrow, so a drag or tap it handles is not also
        // read as a back tap.
        if(m_levelList.p_receiveInput()){
            return true;
        }
        if(bb_input.g_TouchHit(0)!=0 && m_backButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
            bb_director.g_soundManager.p_playSound(0,-1,1.0f);
            p_exitScene();
        }

        return false;
    }
    /**
     * Locked tiles are ignored. A complete level opens at picture 0 with the flag set to true.
     * Otherwise the level opens at the picture returned by m_getNextUnsolved with the flag false.
     */
    public final void p_onCarouselTileTap(int carouselId,c_Node2d tile,float sceneX,float sceneY){
        c_LevelTile level=bb_std_lang.as(c_LevelTile.class,tile);
        if(level.m_isLocked){
            return;
        }
        c_CameraScene cameraScene=(new c_CameraScene().m_CameraScene_new());
        if(level.m_isComplete){
            cameraScene.p_initWith(level.m_index,0,true);
        }
        else{
            cameraScene.p_initWith(level.m_index,c_Data.m_getNextUnsolved(level.m_index,-1),false);
        }
        bb_director.g_soundManager.p_playSound(0,-1,1.0f);
        bb_director.g_replaceScene(cameraScene,true,true);
    }
}
