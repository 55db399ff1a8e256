/*
 * Builds one row of the level list from saved progress. It shows a status icon: a yellow lock, or
 * a numbered disc that is green when complete and orange otherwise. It draws a progress bar split
 * into a green solved part and a remaining part, a level label colored by state, and either a
 * solved/total count or a localized "locked" text. At the end it derives a picture area (origin,
 * square size and how many squares fit across the bar) and stores it in fields for later use.
 */
package com.valritor.glimpse;

class c_LevelTile extends c_Node2d{
    int m_index=0;
    boolean m_isComplete=false;
    boolean m_isLocked=false;
    c_Node2d m_bg=null;
    c_Label m_levelLabel=null;
    c_Label m_countLabel=null;
    float m_picAreaX=0.0f;
    float m_picAreaY=0.0f;
    float m_picSize=0.0f;
    int m_maxPictureCount=0;

    public final c_LevelTile m_LevelTile_new(int index,float w,float h){
        super.m_Node2d_new();
        m_index=index;
        p_setSize(w,h,true,true);
        int completedPictures=c_Data.m_getDoneCount(index);
        // A level counts as complete once its solved count reaches its word count.
        m_isComplete=completedPictures>=c_Data.m_getWordCount(index);
        // A level status of 0 marks the level as locked.
        m_isLocked=(c_Data.m_getLevelStatus2(index)==0);
        m_bg=(new c_Node2d().m_Node2d_new());
        // The visible background is 85% of the row height and centered, which leaves a margin
        // between rows.
        m_bg.p_setSize(w,h*0.85f,true,true);
        m_bg.p_setPosition(w*0.5f,h*0.5f);
        p_addChild(m_bg);
        c_Image whiteTileBg=c_ImageManager.m_getCached("bg_tile_white.png",1);
        c_Sprite innerBackground=(new c_Sprite().m_Sprite_new(whiteTileBg));
        innerBackground.p_setSize(m_bg.p_width()+2.0f,m_bg.p_height()+2.0f,true,true);
        innerBackground.p_setPosition(w*0.5f,h*0.5f);
        c_Image lockImg=c_ImageManager.m_getCached("lock.png",1);
        c_Image stateImg=lockImg;
        if(!m_isLocked){
            stateImg=c_ImageManager.m_getCached("button_round_filled.png",1);
        }
        c_Sprite statusIcon=(new c_Sprite().m_Sprite_new(stateImg));
        if(m_isLocked){
            // The lock icon is scaled to 45% of the background height, and the numbered disc to
            // 80%.
            float s=m_bg.p_height()*0.45f/statusIcon.p_height();
            statusIcon.p_resizeBy2(s,true,true);
            statusIcon.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_YELLOW);
        }
        else{
            float s=m_bg.p_height()*0.8f/statusIcon.p_height();
            statusIcon.p_resizeBy2(s,true,true);
            if(m_isComplete){
                statusIcon.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_GREEN);
            }
            else{
                statusIcon.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE);
            }
            c_Label stateLabel=(new c_Label().m_Label_new(String.valueOf(index+1),bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,""));
            stateLabel.p_resizeBy2(statusIcon.p_height()*0.7f/stateLabel.p_height(),true,true);
            // The number sits at 55% of the disc height, slightly below its center.
            stateLabel.p_setPosition(statusIcon.p_width()*0.5f,statusIcon.p_height()*0.55f);
            statusIcon.p_addChild(stateLabel);
        }
        // Centers the icon inside a square whose side equals the background height, at the row's
        // left edge.
        statusIcon.p_setPosition(m_bg.p_height()*0.5f,m_bg.p_height()*0.5f);
        m_bg.p_addChild(statusIcon);

        float progressBarH=0.05f;
        // The bar starts after the icon square plus 2.5% of the width and ends at 97.5% of the
        // width. For example, with width 800 and height 100, it starts at 120 with length 660, so
        // it ends at 780.
        float progressBarW=m_bg.p_width()*0.95f-m_bg.p_height();
        float progressBarX=m_bg.p_width()*0.025f+m_bg.p_height();
        float progressBarY=0.2f;
        // The solved fraction scaled to the bar length. For example, 3 of 10 words on a 660 bar
        // gives 198.
        float completeProgress=(float)(completedPictures)/(float)(c_Data.m_getWordCount(index))*progressBarW;
        // The filled part is created only when some progress exists.
        if(completeProgress>0.0f){

            c_Sprite progressFill=(new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1)));
            progressFill.p_setSize(completeProgress,m_bg.p_height()*progressBarH,true,true);
            progressFill.p_setAnchorPoint(0.0f,1.0f);
            // Anchored at the bottom-left, so the bar's bottom sits at 80% of the background
            // height.
            progressFill.p_setPosition(progressBarX,m_bg.p_height()-m_bg.p_height()*progressBarY);
            progressFill.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_GREEN);
            m_bg.p_addChild(progressFill);
        }

        c_Sprite progressEmpty=(new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1)));
        progressEmpty.p_setSize(progressBarW-completeProgress,m_bg.p_height()*progressBarH,true,true);
        progressEmpty.p_setAnchorPoint(0.0f,1.0f);
        // The remaining part starts where the fill ends, so together the two parts span the whole
        // bar length.
        progressEmpty.p_setPosition(progressBarX+completeProgress,m_bg.p_height()-m_bg.p_height()*progressBarY);
        progressEmpty.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_ORANGE_2);
        m_bg.p_addChild(progressEmpty);

        // Text occupies the band from 20% of the height down to the bar's top. The label's
        // vertical anchor is placed at the middle of that band.
        float textHeight=progressEmpty.p_top()-m_bg.p_height()*progressBarY;
        float textY=m_bg.p_height()*progressBarY+textHeight*0.5f;
        m_levelLabel=(new c_Label().m_Label_new(c_TextManager.m_level[c_Data.m_language].toLowerCase()+" "+String.valueOf(index+1),bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,""));
        // The level label is scaled to 75% of the band. The count is scaled to 60% and the locked
        // text to 45%. Both of those are right-aligned to the bar's end.
        float scale=textHeight*0.75f/m_levelLabel.p_height();
        m_levelLabel.p_resizeBy2(scale,true,true);
        m_levelLabel.p_setAnchorPoint(0.0f,0.4f);
        m_levelLabel.p_setPosition(progressBarX,textY);
        m_bg.p_addChild(m_levelLabel);

        if(m_isComplete){
            m_levelLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_GREEN);
        }
        else if(m_isLocked){
            m_levelLabel.p_setColor2(c_ImageManager.m_COLOR_GREY);
        }
        else{
            m_levelLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_RED);
        }

        if(m_isLocked){
            m_countLabel=(new c_Label().m_Label_new(c_TextManager.m_locked[c_Data.m_language],bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,""));
            scale=textHeight*0.45f/m_countLabel.p_height();
            m_countLabel.p_resizeBy2(scale,true,true);
            m_countLabel.p_setAnchorPoint(1.0f,0.4f);
            m_countLabel.p_setPosition(progressEmpty.p_right(),textY);
            m_countLabel.p_setColor2(c_ImageManager.m_COLOR_GREY);
            m_bg.p_addChild(m_countLabel);
        }
        else{
            m_countLabel=(new c_Label().m_Label_new(String.valueOf(completedPictures)+"/"+String.valueOf(c_Data.m_getWordCount(index)),bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,""));
            scale=textHeight*0.6f/m_countLabel.p_height();
            m_countLabel.p_resizeBy2(scale,true,true);
            m_countLabel.p_setAnchorPoint(1.0f,0.4f);
            m_countLabel.p_setPosition(progressEmpty.p_right(),textY);
            m_bg.p_addChild(m_countLabel);
        }

        m_picAreaX=progressBarX;
        // The picture area begins at whichever label top is higher.
        m_picAreaY=bb_math.g_Min2(m_levelLabel.p_top(),m_countLabel.p_top());
        float naturalPicSize=(m_bg.p_height()-m_picAreaY);
        // Each picture square is half the height from that top to the background's bottom.
        m_picSize=naturalPicSize*0.5f;
        // Counts how many squares, each with 5% spacing, fit along the bar, truncated. For
        // example, a 660 bar with size 30 gives 660/31.5, which is 20.
        m_maxPictureCount=(int)(progressBarW/(m_picSize*1.05f));

        return this;
    }
    /**
     * Bare constructor that only initializes the node, with no index or layout.
     */
    public final c_LevelTile m_LevelTile_new2(){
        super.m_Node2d_new();
        return this;
    }
}
