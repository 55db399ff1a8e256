/*
 * Connects app lifecycle callbacks to the director's global scene state. Creation sets the update
 * rate, builds the sound manager from saved preferences, and sets the scroll threshold. Pause and
 * resume let the active scene refuse, and switch between the paused and normal update rates. Each
 * update runs async events, hands input to the scene even while paused, clears the back flag, then
 * advances the scene by the elapsed time unless paused. Rendering can be limited to frames near an
 * invalidation.
 */
package com.valritor.glimpse;

class c_MainActivity extends c_App{
    boolean m__isPaused=false;
    int m__lastUpdateTime=0;
    boolean m__isBackPressed=false;
    float m__accelerator=1.0f;
    int m__drawCount=0;
    public final c_MainActivity m_MainActivity_new(){
        super.m_App_new();
        bb_director.g_activity=this;
        return this;
    }
    public int p_OnCreate(){
        bb_app.g_SetUpdateRate(bb_director.g_NORMAL_FPS);
        bb_director.g_soundManager=(new c_SoundManager().m_SoundManager_new());
        bb_director.g_soundManager.p_soundEnabled(bb_director.g_sharedPreferences.p_GetItem5("sound_enabled",true));
        bb_director.g_soundManager.p_musicEnabled(bb_director.g_sharedPreferences.p_GetItem5("music_enabled",true));
        bb_director.g_soundManager.p_masterSoundVolume(bb_director.g_sharedPreferences.p_GetItem4("sound_volume",1.0f));
        bb_director.g_soundManager.p_masterMusicVolume(bb_director.g_sharedPreferences.p_GetItem4("music_volume",1.0f));
        int t_h=bb_app.g_DeviceHeight();
        int t_w=bb_app.g_DeviceWidth();
        int t_size=bb_math.g_Max(t_h,t_w);
        // The scroll threshold is 1% of the larger device dimension. For example, a 1920x1080
        // screen gives 19.2.
        bb_director.g_scrollThreshold=(float)(t_size)*0.01f;
        return 0;
    }
    public final void p_pause(boolean useAudio){
        if(!this.m__isPaused){
            boolean t_pause=true;
            if(bb_director.g_activeScene!=null){
                // The scene's return value decides whether the app really pauses; if it returns
                // false, nothing changes.
                t_pause=bb_director.g_activeScene.p_onPause();
            }
            if(t_pause){
                this.m__isPaused=true;
                if(bb_director.g_soundManager!=null && useAudio){
                    bb_director.g_soundManager.p_syncMusicState();
                    bb_director.g_soundManager.p_pauseMusic();
                }
                bb_app.g_SetUpdateRate(bb_director.g_PAUSED_FPS);
            }
        }
    }
    public final int p_OnSuspend(){
        p_pause(true);
        return 0;
    }
    public final void p_resume(boolean useAudio){
        if(this.m__isPaused){
            boolean t_resume=true;
            if(bb_director.g_activeScene!=null){
                t_resume=bb_director.g_activeScene.p_onResume();
            }
            if(t_resume){
                this.m__isPaused=false;
                if(bb_director.g_soundManager!=null && useAudio){
                    bb_director.g_soundManager.p_resumeMusic();
                }
                bb_app.g_SetUpdateRate(bb_director.g_NORMAL_FPS);
            }
            // Set even when the scene refuses to resume, so the next frame redraws either way.
            bb_director.g_invalidated=true;
        }
    }
    public final int p_OnResume(){
        // Resets the timer so the first step after resuming does not include the time spent
        // suspended.
        this.m__lastUpdateTime=bb_app.g_Millisecs();
        p_resume(true);
        bb_director.g_invalidated=true;
        return 0;
    }
    public final int p_OnResize(){
        if(bb_director.g_activeScene!=null){
            bb_director.g_activeScene.p_onLayoutChanged();
        }
        if(bb_director.g_sceneStack!=null){
            // Stacked scenes are notified too, so they lay out correctly when they become active
            // again.
            for(int t_i=0;t_i<bb_director.g_sceneStack.p_Size();t_i++){
                bb_director.g_sceneStack.p_Get2(t_i).p_onLayoutChanged();
            }
        }
        return 0;
    }
    public final void p_exitApp(){
        bb_director.g_soundManager.p_stopMusic();
        bb_app.g_EndApp();
    }
    public final int p_OnClose(){
        p_exitApp();
        return 0;
    }
    public final int p_OnBack(){
        if(bb_director.g_activeScene!=null){
            // With an active scene, the press is stored for the scene to read on its next input
            // pass. Without one, the app exits.
            this.m__isBackPressed=true;
        }
        else{
            p_exitApp();
        }
        return 0;
    }
    public final int p_OnUpdate(){
        bb_asyncevent.g_UpdateAsyncEvents();
        int t_now=bb_app.g_Millisecs();
        // The elapsed milliseconds are scaled by the accelerator. At 1.0, 16 ms passes through as
        // a step of 16.
        int t_step=(int)((float)(t_now-this.m__lastUpdateTime)*this.m__accelerator);
        this.m__lastUpdateTime=t_now;
        if(bb_director.g_activeScene!=null){
            bb_director.g_activeScene.p_receiveInput();
        }
        // Cleared after input so that an unconsumed back press does not carry into later frames.
        this.m__isBackPressed=false;
        // Input is still delivered while paused, but the scene does not advance.
        if(this.m__isPaused){
            return 0;
        }
        if(bb_director.g_activeScene!=null){
            bb_director.g_activeScene.p_update(t_step);
        }
        return 0;
    }
    public final int p_OnRender(){
        if(bb_director.g_activeScene!=null){
            boolean shouldDraw=true;
            if(bb_director.g_onlyDrawInvalidated){
                // keep drawing for up to 300 frames after the last invalidation
                shouldDraw=(bb_director.g_invalidated || this.m__drawCount<300);
                // An invalidation restarts the count, and the count stops rising once it reaches
                // the limit.
                if(bb_director.g_invalidated){
                    this.m__drawCount=0;
                }
                else if(this.m__drawCount<300){
                    this.m__drawCount+=1;
                }
            }
            if(shouldDraw){
                bb_director.g_activeScene.p_draw();
                bb_director.g_invalidated=false;
            }
        }
        return 0;
    }
    /**
     * Passing true reads the flag without clearing it. Passing false consumes it.
     */
    public final boolean p_isBackPressed(boolean peek){
        boolean t_b=this.m__isBackPressed;
        if(!peek){
            this.m__isBackPressed=false;
        }
        return t_b;
    }
}
