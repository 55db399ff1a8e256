/*
 * Holds the main module's globals and the two entry points that MonkeyGame calls in order: bbInit,
 * then bbMain. bbInit fills the static tables and constants that the other classes read, such as
 * levels, costs, prices, colours and per-language texts, and these fields stay null until it runs.
 * bbMain then builds the game object. The per-language tables have six rows or entries in one
 * shared order, so a single language index picks matching text, dial image and price row
 * everywhere.
 */
package com.valritor.glimpse;

/**
 * The main module: its globals, bbInit (every static table) and bbMain (the app object).
 */
class bb_{
	static c_BitmapFont g_thinFont;
	static boolean g_isPayingUser;
	/**
	 * Parallel to g_packageId: both arrays have two entries in the same store order.
	 */
	static String[] g_marketUriBase;
	static String[] g_packageId;
	static boolean g_canUseCoinsForRating;
	static c_AdManager g_adManager;
	/**
	 * Returns 0 like Monkey's Main, and does not store the object that m_Game_new returns.
	 */
	public static int bbMain(){
		new c_Game().m_Game_new();
		return 0;
	}
	public static int bbInit(){
		// Resets the stacks' shared NIL members to null before any other setup.
		c_Stack2.m_NIL=null;
		c_Stack3.m_NIL=null;
		c_Image.m_DefaultFlags=0;
		bb_audio.g_audio=null;
		bb_director.g_activeScene=null;
		// The scene stack starts empty and no scene is active, so the first scene has to be set
		// through bb_director.g_replaceScene.
		bb_director.g_sceneStack=new c_ArrayList().m_ArrayList_new();
		bb_director.g_invalidated=true;
		bb_director.g_onlyDrawInvalidated=true;
		// These are frame rates in Hz, of the kind passed to bb_app.g_SetUpdateRate.
		bb_director.g_NORMAL_FPS=60;
		bb_director.g_PAUSED_FPS=10;
		// No base click: c_CameraButton, the only c_Button, plays its own on press.
		bb_button.g_BUTTON_CLICK_SOUND=-99;
		// Index 0: Amazon Appstore; index 1: Google Play.
		g_marketUriBase=new String[]{"http://www.amazon.com/gp/mas/dl/android?p=","market://details?id="};
		// Both stores use the same package id.
		g_packageId=new String[]{"com.valritor.glimpse","com.valritor.glimpse"};
		g_canUseCoinsForRating=true;
		g_isPayingUser=false;
		g_adManager=new c_AdManager().m_AdManager_new();
		c_XORCipher.m_key="gl1mpse-valritor";
		// Three levels of four words; the ids are the folders under words/.
		c_Data.m_order=new int[][]{new int[]{1,2,3,4},new int[]{5,6,7,8},new int[]{9,10,11,12}};
		// Indexed by level, with three entries matching the three rows of m_order. For level index
		// 1 a solved word gives 20 points, and a revealed letter costs 10, removing letters 15 and
		// revealing the word 30.
		c_Data.m_points=new int[]{10,20,30};
		c_Data.m_revealCost=new int[]{5,10,15};
		c_Data.m_removeCost=new int[]{10,15,20};
		c_Data.m_revealWordCost=new int[]{20,30,40};
		// The next level unlocks once at most 2 words of a level are left unsolved.
		c_Data.m_UNLOCK_THRESHOLD=new int[]{2,2,0};
		// The letters match the suffixes in m_CAMERA_DIAL_TEXT: index 1 is "r" and
		// "camera_dial_r.png".
		c_Data.m_langKey=new String[]{"e","r","d","f","s","i"};
		// Every one of the six languages starts with flag 1.
		c_Data.m_langActive=new int[]{1,1,1,1,1,1};
		c_Data.m_seedExceptions=new String[0];
		// m_sku, m_skuCoins and the columns of m_skuPrice run in parallel, and the price row is
		// chosen by language: language 0 with sku index 2 gives "coins_600", 600 coins and
		// "$3.99".
		c_Data.m_sku=new String[]{"coins_100","coins_250","coins_600"};
		c_Data.m_skuCoins=new int[]{100,250,600};
		c_Data.m_skuPrice=new String[][]{
			new String[]{"$0.99","$1.99","$3.99"},
			new String[]{"75 руб.","149 руб.","299 руб."},
			new String[]{"0,99 EUR","1,99 EUR","3,99 EUR"},
			new String[]{"0,99 EUR","1,99 EUR","3,99 EUR"},
			new String[]{"0,99 EUR","1,99 EUR","3,99 EUR"},
			new String[]{"0,99 EUR","1,99 EUR","3,99 EUR"}};
		// One dial image per language, in language order.
		c_ImageManager.m_CAMERA_DIAL_TEXT=new String[]{"camera_dial_e.png","camera_dial_r.png","camera_dial_d.png","camera_dial_f.png","camera_dial_s.png","camera_dial_i.png"};
		// Each colour is an RGB triple with components from 0 to 255, the range that
		// bb_graphics.g_SetColor takes.
		c_ImageManager.m_COLOR_WHITE=new int[]{255,255,255};
		c_ImageManager.m_COLOR_BRIGHTS_RED=new int[]{230,60,50};
		c_ImageManager.m_COLOR_BRIGHTS_GREEN=new int[]{90,200,70};
		c_ImageManager.m_COLOR_BRIGHTS_BLUE=new int[]{50,140,230};
		c_ImageManager.m_COLOR_BRIGHTS_YELLOW=new int[]{250,210,40};
		c_ImageManager.m_COLOR_BRIGHTS_ORANGE=new int[]{250,140,30};
		c_ImageManager.m_COLOR_DARK_GREY=new int[]{70,70,70};
		c_ImageManager.m_COLOR_GREY=new int[]{150,150,150};
		c_ImageManager.m_COLOR_DOTS_YELLOW=new int[]{240,230,120};
		c_ImageManager.m_COLOR_DOTS_GREEN=new int[]{140,220,120};
		c_ImageManager.m_COLOR_YELLOW=new int[]{255,235,0};
		c_ImageManager.m_COLOR_BRIGHTS_ORANGE_2=new int[]{240,110,20};
		// The palette holds references to the arrays above, not copies, so changing one of those
		// colours also changes its palette entry.
		c_ImageManager.m_UI_PALETTE=new int[][]{c_ImageManager.m_COLOR_BRIGHTS_RED,c_ImageManager.m_COLOR_BRIGHTS_GREEN,c_ImageManager.m_COLOR_BRIGHTS_BLUE,c_ImageManager.m_COLOR_BRIGHTS_YELLOW,c_ImageManager.m_COLOR_BRIGHTS_ORANGE};
		// Texts in language order: English, Russian, German, French, Spanish, Italian.
		c_TextManager.m_language=new String[]{"English","Русский","Deutsch","Français","Español","Italiano"};
		c_TextManager.m_languageLabel=new String[]{"Language","Язык","Sprache","Langue","Idioma","Lingua"};
		c_TextManager.m_play=new String[]{"Play","Играть","Spielen","Jouer","Jugar","Gioca"};
		c_TextManager.m_reset=new String[]{"Reset","Сбросить","Zurücksetzen","Effacer","Reiniciar","Azzera"};
		c_TextManager.m_ok=new String[]{"OK","ОК","OK","OK","OK","OK"};
		c_TextManager.m_install=new String[]{"Install","Установить","Installieren","Installer","Instalar","Installa"};
		c_TextManager.m_remind=new String[]{"Remind me later","Напомнить позже","Später erinnern","Me le rappeler plus tard","Recordar más tarde","Ricordamelo dopo"};
		c_TextManager.m_rate=new String[]{"Rate","Оценить","Bewerten","Noter","Valorar","Valuta"};
		// Each string ends with a newline, so text appended to it starts on a new line.
		c_TextManager.m_rateInvitationStart=new String[]{"Do you like Glimpse?\n","Нравится Glimpse?\n","Gefällt dir Glimpse?\n","Vous aimez Glimpse ?\n","¿Te gusta Glimpse?\n","Ti piace Glimpse?\n"};
		c_TextManager.m_rateInvitationFree=new String[]{"Please rate it in the store.","Оцените игру в магазине.","Bitte bewerte es im Store.","Notez-le dans la boutique.","Valóralo en la tienda.","Valutalo nello store."};
		// "{0}" is the placeholder that bb_utilities.g_formatString replaces with its first
		// argument, which is the coin count.
		c_TextManager.m_rateInvitationWithCoins=new String[]{"Rate it and get {0} coins!","Оцените игру и получите {0} монет!","Bewerte es und erhalte {0} Münzen!","Notez-le et gagnez {0} pièces !","¡Valóralo y recibe {0} monedas!","Valutalo e ricevi {0} monete!"};
		c_TextManager.m_locked=new String[]{"Locked","Закрыт","Gesperrt","Verrouillé","Bloqueado","Bloccato"};
		// Rows are languages, and the four columns follow the same order of help actions as
		// m_hbSmallText.
		c_TextManager.m_hbBigText=new String[][]{
			new String[]{"Reveal a letter","Remove extra letters","Reveal the word","Skip the word"},
			new String[]{"Открыть букву","Убрать лишние буквы","Открыть слово","Пропустить слово"},
			new String[]{"Buchstabe zeigen","Falsche Buchstaben weg","Wort zeigen","Wort überspringen"},
			new String[]{"Révéler une lettre","Retirer les lettres en trop","Révéler le mot","Passer le mot"},
			new String[]{"Mostrar una letra","Quitar letras sobrantes","Mostrar la palabra","Saltar la palabra"},
			new String[]{"Mostra una lettera","Togli le lettere in più","Mostra la parola","Salta la parola"}};
		c_TextManager.m_hbSmallText=new String[][]{
			new String[]{"One right letter goes in place","Only the word's letters stay","The whole word is filled in","Go to the next word"},
			new String[]{"Одна верная буква встанет на место","Останутся только буквы слова","Слово будет вписано целиком","Перейти к следующему слову"},
			new String[]{"Ein richtiger Buchstabe wird gesetzt","Nur die Buchstaben des Wortes bleiben","Das ganze Wort wird eingesetzt","Weiter zum nächsten Wort"},
			new String[]{"Une bonne lettre est placée","Seules les lettres du mot restent","Le mot entier est rempli","Aller au mot suivant"},
			new String[]{"Se coloca una letra correcta","Solo quedan las letras de la palabra","Se completa toda la palabra","Ir a la siguiente palabra"},
			new String[]{"Una lettera giusta va al suo posto","Restano solo le lettere della parola","La parola viene completata","Vai alla parola successiva"}};
		// Four praise variants per language.
		c_TextManager.m_bravoText=new String[][]{
			new String[]{"Bravo!","Well done!","Great!","Super!"},
			new String[]{"Браво!","Отлично!","Молодец!","Супер!"},
			new String[]{"Bravo!","Gut gemacht!","Toll!","Super!"},
			new String[]{"Bravo !","Bien joué !","Génial !","Super !"},
			new String[]{"¡Bravo!","¡Bien hecho!","¡Genial!","¡Súper!"},
			new String[]{"Bravo!","Ben fatto!","Ottimo!","Grande!"}};
		// Purchase messages by status: 0 done, 1 cancelled, 2 store busy, 3 store unavailable,
		// 4 any other failure.
		c_TextManager.m_iapMsg=new String[][]{
			new String[]{"Thank you for your purchase!","Purchase cancelled.","The store is busy. Please try again.","The store is not available.","The purchase failed."},
			new String[]{"Спасибо за покупку!","Покупка отменена.","Магазин занят. Попробуйте ещё раз.","Магазин недоступен.","Покупка не удалась."},
			new String[]{"Danke für deinen Kauf!","Kauf abgebrochen.","Der Store ist beschäftigt. Bitte erneut versuchen.","Der Store ist nicht verfügbar.","Der Kauf ist fehlgeschlagen."},
			new String[]{"Merci pour votre achat !","Achat annulé.","La boutique est occupée. Réessayez.","La boutique n'est pas disponible.","L'achat a échoué."},
			new String[]{"¡Gracias por tu compra!","Compra cancelada.","La tienda está ocupada. Inténtalo de nuevo.","La tienda no está disponible.","La compra ha fallado."},
			new String[]{"Grazie per l'acquisto!","Acquisto annullato.","Lo store è occupato. Riprova.","Lo store non è disponibile.","L'acquisto non è riuscito."}};
		c_TextManager.m_rechargeMsg=new String[]{"No shots left. A new shot comes in:","Снимков не осталось. Новый снимок через:","Keine Aufnahmen mehr. Neue Aufnahme in:","Plus de photos. Nouvelle photo dans :","No quedan fotos. Nueva foto en:","Scatti finiti. Nuovo scatto tra:"};
		c_TextManager.m_instantRecharge=new String[]{"Recharge now","Зарядить сейчас","Jetzt aufladen","Recharger","Recargar ya","Ricarica ora"};
		c_TextManager.m_free=new String[]{"Free","Бесплатно","Gratis","Gratuit","Gratis","Gratis"};
		c_TextManager.m_bonus=new String[]{"Bonus","Бонус","Bonus","Bonus","Bono","Bonus"};
		c_TextManager.m_coins=new String[]{"coins","монет","Münzen","pièces","monedas","monete"};
		c_TextManager.m_coinsAdded=new String[]{"coins added","монет добавлено","Münzen gutgeschrieben","pièces ajoutées","monedas añadidas","monete aggiunte"};
		c_TextManager.m_eraseWarning=new String[]{"Erase all progress in this language?","Стереть весь прогресс на этом языке?","Den Fortschritt in dieser Sprache löschen?","Effacer la progression dans cette langue ?","¿Borrar el progreso en este idioma?","Cancellare i progressi in questa lingua?"};
		c_TextManager.m_nextLevelUnlocked=new String[]{"Next level unlocked!","Следующий уровень открыт!","Nächstes Level frei!","Niveau suivant débloqué !","¡Siguiente nivel desbloqueado!","Livello successivo sbloccato!"};
		c_TextManager.m_level=new String[]{"Level","Уровень","Level","Niveau","Nivel","Livello"};
		c_TextManager.m_chooseLevel=new String[]{"Choose a level","Выберите уровень","Level wählen","Choisissez un niveau","Elige un nivel","Scegli un livello"};
		c_TextManager.m_helpText=new String[]{"Tap the shutter button to see the photo","Нажмите кнопку снимка, чтобы увидеть фото","Tippe auf den Auslöser, um das Foto zu sehen","Touchez le déclencheur pour voir la photo","Toca el disparador para ver la foto","Tocca lo scatto per vedere la foto"};
		// Returns 0 like the other module functions; the return value carries no information.
		return 0;
	}
}
