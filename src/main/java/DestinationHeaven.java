/*
 * Runs a side-scrolling mobile game as a MIDlet, and all of its screens share state held in fields
 * of the outer DestinationHeaven object. A Timer fires FieldMover every 80 ms. FieldMover calls
 * GameCanvas.scroll while state is 10 and Intro.scroll1 otherwise, and each of those acts on
 * pending key flags and requests a repaint, so the paint methods both draw and advance the game.
 * Intro steps through a logo, a splash screen and a seven-item menu by the state number, and it
 * switches the display to GameCanvas when state reaches 10. GameCanvas plays three levels until
 * End swaps in Gameover, which stores a best score in a record store and returns to the menu on a
 * key.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The MIDlet also serves as the shared game model. Every canvas and the timer task hold a
 * reference to it and read and write its public fields directly, so renaming or resetting a field
 * here changes behaviour on all screens.
 */
public class DestinationHeaven extends MIDlet {
    
    /**
     * The Display that the three canvases switch between. It is fetched in the constructor so that
     * startApp can test getCurrent() to tell a first start from a resume.
     */
    Display display;
    Intro intro;
    GameCanvas gameCanvas;
    Gameover gameover;
    /**
     * Built as a field initializer, so the task exists before the constructor body runs. startApp
     * schedules it on timer, and a TimerTask can only be scheduled once, so it lives as long as
     * this MIDlet instance.
     */
    FieldMover mover = new FieldMover(this);
    Timer timer=new Timer();
    /**
     * Game state shared by the canvases. dx and dy are the devil's top-right corner, because he is
     * drawn with anchor 24. x is the current obstacle's left edge, and pos selects the obstacle
     * case in GameCanvas.paint. u is 0 when standing, 1 when rising and 2 when falling. r and l
     * flag held right and left keys, and d flags kneeling. hit is 0 when the player may act, 1
     * while an obstacle, ride or fall is in control, and 2 on the level-end screen. lev is the
     * level, 1 to 3.
     */
    public int tme,bgcnt1,fy1,life,cldcnt,fall,cnt,rn,hit1,bgcnt,dir,bgy,time,lev,xx,yy,hit,gamePaint,x,bgx,r,l,dx,dy,run,u,dy1,dx1,dy2,ex,ey,rand,fx,fy,pos,pos1,sny,ang,s,sx,sy,px,py,p1x,p1y,p,tx,ty,d,dn,vis,ht;
    /**
     * Level 3 cloud positions and ride flags, indexed 0 and 1. cldx and cldy are each cloud's
     * top-left corner, and cl[i] is 1 while the devil stands on cloud i. PlayAgain writes the same
     * starting values back, so the two places must agree.
     */
    public int cldx[]={0,40},cldy[]={95,40},cl[] = new int[2];
    /**
     * checkPause freezes GameCanvas.paint into the PAUSED banner. e and fr flip on each paint to
     * alternate two animation frames, and e also holds cloud 0's direction in level 3. t sets the
     * direction of the tree swing in case 4.
     */
    public boolean checkPause,e,fr,t;
    /**
     * dev holds five devil frames loaded from /dev0.png to /dev4.png: 0 to 3 make the run cycle
     * and 4 is the jump pose. The other images are loaded in startApp, Load, Level, PlayAgain and
     * the canvas constructors, and several are set to null and loaded again as screens change.
     */
    public Image dev[] = new Image[5],ev1, ev2, fre, fre1, gr, sn, p1,p2,p3, tree,treeb,tree1,db1,db2,cld;
    /**
     * A new Random is assigned here each time a random value is needed, in Init, RandomNum and the
     * level 3 cloud code.
     */
    private Random ran;
    /**
     * Scratch buffer for loadSound. It must stay declared above the Sound fields, because instance
     * initializers run in text order and a later declaration would still be null when those loads
     * run. Its 200-byte length caps how much of each sound file is read.
     */
    byte[] soundBuffer = new byte[200];
    /**
     * All four sounds share soundBuffer, which is safe only because loadSound copies each read into
     * a new array before the next load overwrites the buffer.
     */
    Sound intros = loadSound(this, "/intro.ott", this.soundBuffer);
    /**
     * Each Sound is built while the MIDlet is constructed. loadSound returns null when its read
     * throws, and the field then stays null.
     */
    Sound over = loadSound(this, "/over.ott", this.soundBuffer);
    Sound jump = loadSound(this, "/jump.ott", this.soundBuffer);
    Sound fres = loadSound(this, "/fire.ott", this.soundBuffer);
    public Image bullet,imgmenu,imgbg1, m2w, over1, over2, over3, imgintro, imgintro1, menubg, imgbg ;
    /**
     * state drives Intro.paint and FieldMover: 0 logo, 1 splash, 2 menu, 3 to 6 info screens, 7
     * quit, 10 game and 15 game over. no is the highlighted menu item, 1 to 7, and selecty is the
     * y of its bullet. fire is a one-shot flag that a key sets and scroll1 clears when it acts on
     * it. w and h are the canvas size, taken in the GameCanvas constructor.
     */
    int shw,state,count,introShown,selectx,selecty,selectno,up,down,right,left,fire,w,h,introcnt,game,no,page,gameend,score,rx,ry;
    /**
     * 0 means sound on and 1 means off. It gates the jump, hit and game-over sounds, and the
     * menu's fourth item toggles it.
     */
    int sound = 0;
    //*********************************************************INITIALIZATION*********************************************
    public DestinationHeaven() {
        // Intro is built before GameCanvas and its constructor uses no size fields. GameCanvas
        // then sets w and h, which startApp needs when it computes the ground rows.
        this.intro = new Intro(this);
        this.gameCanvas = new GameCanvas(this);
        this.display = Display.getDisplay(this);
        
    }
    //****************************************************Game Continue*************************************
    public void PlayAgain() {
        // Called from Intro.paint when state 10 is entered with gameend set, and it rebuilds a
        // fresh game. Re-arming highscorecheck lets the next Gameover screen compare and store the
        // score again.
        this.highscorecheck=true;
        this.dy=h-dev[0].getHeight()-5;
        // Starts the idle fireball fully above the screen, so it has to fall in from the top once
        // the standing limit is reached.
        this.fy1=-fre1.getHeight();
        // Gameover replaced imgbg with the level 3 backdrop and set tree to null, so the level 1
        // images are loaded again below. The over images are dropped because only Gameover draws
        // them.
        this.imgbg = null;
        this.over1 = null;
        this.over2 = null;
        this.over3 = null;
        try{
            // Load runs only on the first game frame of the session, because bgcnt1 is never
            // reset, so the tree it loaded must be loaded again here after Gameover cleared it.
            this.tree=Image.createImage("/downa.png");
            this.imgbg=Image.createImage("/bg.png");
            this.imgbg1=Image.createImage("/bg2.png");
        }catch (Exception ex) {
        }
        // 1200 level 3 frames. The HUD shows tme/6, so the clock starts at 200.
        this.tme=1200;
        this.score=0;
        this.bgx=0;
        this.bgy=0;
        // Level 1 picks obstacles from pos 0 to 2 only. The level-end screen raises pos1 to 5, and
        // this line puts it back.
        this.pos1=3;
        this.lev=1;
        this.bgy=0;
        this.cnt=0;
        this.r=0;
        this.l=0;
        this.d=0;
        this.fall=0;
        // The same starting cloud layout as the field initializers, so a replayed level 3 begins
        // with the devil placed above cloud 0.
        this.cldx[0]=0;
        this.cldx[1]=40;
        this.cldy[0]=95;
        this.cldy[1]=40;
        this.cl[0]=0;
        this.cl[1]=0;
        this.cldcnt=0;
        this.dir=0;
        // Three lives, matching the How2play text.
        this.life=3;
        // Init resets the per-obstacle state and RandomNum picks the first obstacle. RandomNum
        // also adds one to score, which is why score is set to zero again below.
        Init();
        RandomNum();
        this.time=0;
        // Cancels the increment RandomNum just made, so a new game shows 0 graces.
        this.score=0;
    }

    public void startApp() {
        // A resume after pauseApp keeps the screen on display and the timer already running.
        if (this.display.getCurrent() != null) {
            return;
        }
        // A failing image load jumps to the empty catch and skips the rest of the block, so later
        // images and the ground rows keep their defaults.
        try {
            this.m2w=Image.createImage("/m2w.png");
            this.bullet=Image.createImage("/bullet.png");
            // Loads dev0 to dev4 in index order.
            for(int i=0;i<=dev.length-1;i++)
                this.dev[i]=Image.createImage("/dev"+i+".png");
            this.ev1=Image.createImage("/ev1.png");
            this.ev2=Image.createImage("/ev2.png");
            this.fre=Image.createImage("/fire.png");
            this.fre1=Image.createImage("/fire1.png");
            this.gr=Image.createImage("/gr.png");
            this.sn=Image.createImage("/snake.png");
            this.db1=Image.createImage("/devbow1.png");
            this.db2=Image.createImage("/devbow2.png");
            // Ground rows. Each sprite is placed so its bottom sits above the screen bottom by 5
            // px for the devil and volcano and by 10 px for the snake. h is already set here
            // because the constructor built GameCanvas.
            this.dy=h-dev[0].getHeight()-5;
            this.ey=h-ev1.getHeight()-5;
            this.sny=h-sn.getHeight()-10;
            this.ty=13;
        } catch (Exception ex) {
        }
        // Starts on the logo screen with item 1 highlighted. selecty 30 is the bullet's y for item
        // 1, and each item below adds 12.
        this.state=0;
        this.count=0;
        this.up=0;
        this.down=0;
        this.fire=0;
        this.sound=0;
        this.selectx=0;
        this.selecty=30;
        this.selectno=1;
        this.no=1;
        // The first run is immediate, then one every 80 ms. Every frame count in the game, such as
        // the 1000-frame level, the 50-frame idle limit and the 9-frame hit flash, counts paints
        // driven by these ticks.
        this.timer.schedule(this.mover, 0, 80);
        this.display.setCurrent(intro);
    }

    /**
     * Nothing is stopped here. The timer keeps running, and GameCanvas.scroll pauses play itself
     * once its canvas, having painted, stops being shown.
     */
    public void pauseApp() {
    }

    /**
     * Cancelling the timer stops FieldMover from firing. Intro calls this too, before
     * notifyDestroyed.
     */
    public void destroyApp(boolean unconditional) {
        this.timer.cancel();
    }

    /**
     * Called from GameCanvas.paint when lives or level 3 time run out, when the devil falls below
     * the screen in level 3, or when 15 clouds are passed. Each call builds a new Gameover, whose
     * constructor sets state to 15 so FieldMover stops calling GameCanvas.scroll.
     */
    public void End()
    {
        gameover = new Gameover(this);
        display.setCurrent(gameover);
    }

    // Converts a string of hex digit pairs into bytes
    public static byte[] hexToBytes(String hex) {
        // Upper-casing first lets lower-case a to f take the letter branch below.
        hex = hex.toUpperCase();
        // One byte per pair of characters, so an odd trailing character is ignored.
        byte[] bytes = new byte[hex.length() / 2];
        int out = 0;
        int in = 0;
        // Each pass reads the digits at in and in+1. For "1f", high is 1 and 'F' gives 15, so
        // value is 1*16+15 = 31.
        for (int pairs = hex.length() / 2; pairs > 0; pairs--) {
            int high;
            // Any character outside 0 to 9 goes through the letter branch, so a non-hex character
            // yields a digit outside 0 to 15 and no exception is thrown.
            if (hex.charAt(in) >= '0' && hex.charAt(in) <= '9')
                high = hex.charAt(in) - '0';
            else
                high = hex.charAt(in) - 'A' + 10;
            int value = high * 16;
            if (hex.charAt(in + 1) >= '0' && hex.charAt(in + 1) <= '9')
                value += hex.charAt(in + 1) - '0';
            else
                value += hex.charAt(in + 1) - 'A' + 10;
            // The cast keeps the low 8 bits, so "FF", which is 255, is stored as -1.
            bytes[out] = (byte) value;
            in += 2;
            out++;
        }
        return bytes;
    }

    //*****************************************************Level*******************************************************
    public void Level()
    {
        // Level 3 draws only imgbg, tiled vertically, plus the clouds. So imgbg1 is dropped and
        // imgbg is reloaded from /bg1.png.
        this.imgbg=null;
        this.imgbg1=null;
        try {
            this.cld=Image.createImage("/cloud.png");
            this.imgbg=Image.createImage("/bg1.png");
        } catch (Exception ex) {
        }
    }
    //**********************************************************Initialization***************************************
    public void Init()
    {
        this.rx=w/2;
        this.ry=h/2;
        this.xx=0;
        this.yy=0;
        // The devil's right edge starts 46 px from the left. In levels 1 and 2 it stays there
        // while the world scrolls past.
        this.dx=46;
        this.pos=0;
        this.hit=0;
        this.ty=13;
        this.vis=0;
        // fy and fy1 start just above the top, so both the tree fire and the idle fire fall in
        // from off-screen.
        this.fy=-15;
        this.fy1=-15;
        // t starts the tree swing with ty rising, and e restarts the two-frame flip.
        this.t=true;this.e=true;
        this.cnt=0;
        this.shw=0;
        this.ang=0;
        this.sx=0;this.sy=0;
        this.s=0;
        ran = new Random();
        // nextInt()%50 lies in -49..49, and the sign flip maps it to 0..49, so the obstacle starts
        // 10 to 59 px past the right edge. For example, with w 128 and rand 7, x is 145.
        rand=ran.nextInt()%50;
        if(rand<0)
            rand=rand*(-1);
        x=this.w+rand+10;
    }
    //*************************************************************Random 
    public void RandomNum(){
        // Reached each time an obstacle scrolls off the left, a hit is resolved or a level is
        // cleared, so each obstacle left behind adds one grace. The hit path subtracts one first,
        // so a hit leaves the score unchanged.
        this.score++;
        Init();
        ran = new Random();
        // This second draw replaces the x that Init set: the obstacle now starts 0 to 9 px plus
        // the volcano width past the right edge.
        rand=ran.nextInt()%10;
        if(rand<0)
            rand=rand*(-1);
        x=this.w+rand+ev1.getWidth();
        // pos runs from 0 to pos1-1. With pos1 at 3 only the volcano, serpent and fire appear;
        // with pos1 at 5 the pond (3) and tree (4) join them. Cases 5 and 6 are never picked here.
        pos=ran.nextInt()%pos1;
        if(pos<0)
            pos=pos*(-1);

    }
    //******************************************************Intializing images 
    public void Load() {
        // Called once, on the first GameCanvas frame. A failed load skips the rest of the block
        // and leaves py and p1y unset.
        try {
            this.p1=Image.createImage("/pond1.png");
            this.p3=Image.createImage("/pond3.png");
            this.tree=Image.createImage("/downa.png");
            this.treeb=Image.createImage("/downb.png");
            this.tree1=Image.createImage("/down1.png");
            // py places the pond so its bottom meets the screen bottom. The stone p3 starts 10 px
            // below py and then bobs between py-5 and py+20 in case 3.
            this.py=this.h-p1.getHeight();
            this.p1y=this.py+10;
        } catch (Exception e) {
        }
    }
    /**
     * Draws the logo, splash, menu and info screens from one paint keyed on outer.state. scroll1,
     * called from the timer, turns the fire flag into state changes and repaints.
     */
    public static class Intro extends FullCanvas {

        /**
         * The same pattern is used in all three canvases: a back reference to the MIDlet, whose
         * fields hold everything they share.
         */
        private final DestinationHeaven outer;

        /**
         * menubg reuses /bg1.png, the file that Level and Gameover load as imgbg.
         */
        public Intro(DestinationHeaven outer) {
            this.outer = outer;
            try {
                this.outer.imgintro = Image.createImage("/intro.png");
                this.outer.imgintro1 = Image.createImage("/intro1.png");
                this.outer.menubg = Image.createImage("/bg1.png");
            } catch (Exception e) {
            }
        }

        /**
         * Runs on every timer tick while Intro is the current screen, so the counters here also
         * serve as frame counters.
         */
        public void paint(Graphics g) {

            DirectGraphics dg = DirectUtils.getDirectGraphics(g);
            // count advances on every paint in every state, not only on the logo.
            this.outer.count++;
            if (this.outer.state == 0) {
                //*****************************logo**********************************
                g.setColor(255, 0, 0);
                g.fillRect(0, 0, this.outer.w, this.outer.h);
                g.setColor(0, 0, 0);
                // The progress bar is count*5 px wide. At count 21, when the switch below fires,
                // it reaches 105 px and fills the outline drawn next.
                g.fillRect(12, 118, this.outer.count * 5, 5);
                g.setColor(255, 180, 0);
                g.drawRect(12, 118, 105, 5);
                g.setColor(16777215);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                // Anchor 17 is TOP|HCENTER, which centres the text on w/2.
                g.drawString("Brought to you by",
                        this.outer.w / 2, 30, 17);
                g.drawString("Examplesoft", this.outer.w / 2, 45, 17);

                // The logo lasts 21 paints, about 1.7 s at the 80 ms tick. The intro sound starts
                // here without checking the sound setting.
                if (this.outer.count > 20) {
                    this.outer.state = 1;
                    this.outer.count = 0;
                    this.outer.introShown = 0;
                    this.outer.intros.play(1);
                }
            } //*****************************intro*********************************
            else if (this.outer.state == 1) {
                // introcnt runs from 1 to 11 and then resets, so the triangle is skipped on counts
                // 5 and 10 and blinks.
                this.outer.introcnt++;
                g.drawImage(this.outer.menubg, 0, 0, 20);
                g.drawImage(this.outer.imgintro, 0, 35, 20);
                g.drawImage(this.outer.imgintro1, this.outer.w / 2, 2, 17);
                g.setColor(0);
                g.fillRect(39, 162, 105, 8);
                g.setColor(255, 255, 255);
                if (this.outer.introcnt % 5 != 0) {
                    // fillTriangle takes an ARGB colour, so 0xFFFF0000 is opaque red.
                    dg.fillTriangle(10, 125, 5, 115, 15, 115, 0xFFFF0000);
                }
                if (this.outer.introcnt > 10) {
                    this.outer.introcnt = 0;
                }

                // introShown=5 marks the intro as shown, so the next FIRE in scroll1 opens the menu.
                this.outer.introShown = 5;

            } //*****************************Menu**********************************
              else if (this.outer.state == 2) {
                // Entering the menu resets Game2play to its first page and drops the splash
                // images. State 1 is only entered from the logo at start-up, so the splash images
                // are not needed again.
                this.outer.page = 0;
                this.outer.imgintro = null;
                this.outer.imgintro1 = null;
                // bgcnt is never reset, so menu.png is loaded only on the first menu paint and
                // kept for the menu and the info screens.
                this.outer.bgcnt++;
                if (this.outer.bgcnt == 1) {
                    try {
                        this.outer.imgmenu = Image.createImage("/menu.png");
                    } catch (Exception ex) {
                    }
                }

                g.drawImage(this.outer.menubg, 0, 0, 20);
                g.drawImage(this.outer.imgmenu, 0, 0, 20);
                g.drawImage(this.outer.m2w, 5, this.outer.h - 10, 20);
                // The bullet marks the highlighted item at selecty: 30 for the first item, plus 12
                // per item below it, up to 102 for Exit.
                g.drawImage(this.outer.bullet, 5, this.outer.selecty, 20);
                g.setColor(0);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                // Picks the first item's label. After a game over (gameend 1, game 0) it reads
                // Play Again. When game is 1 it reads Continue2play. Before any game it reads
                // Start2play. Choosing the item always sets state 10.
                if (this.outer.gameend == 1) {
                    if (outer.game == 1) {
                        if (outer.no == 1) {
                            // 0xF30A14 marks the highlighted item, and setColor(255) draws the
                            // other items in blue.
                            g.setColor(0xF30A14);
                        } else {
                            g.setColor(255);
                        }
                        g.drawString("Continue2play", 30, 35, 20);
                    } else {
                        if (outer.no == 1) {
                            g.setColor(0xF30A14);
                        } else {
                            g.setColor(255);
                        }
                        g.drawString("Play Again", 30, 35, 20);
                    }
                }
                if (this.outer.gameend != 1) {

                    if (this.outer.game == 1) {
                        if (this.outer.no == 1) {
                            g.setColor(0xF30A14);
                        } else {
                            g.setColor(255);
                        }
                        g.drawString("Continue2play", 30, 35, 20);
                    } else {
                        if (this.outer.no == 1) {
                            g.setColor(0xF30A14);
                        } else {
                            g.setColor(255);
                        }
                        g.drawString("Start2play", 30, 35, 20);
                    }
                }
                if (this.outer.no == 2) {
                    g.setColor(0xF30A14);
                    g.drawString("Game2play", 30, 47, 20);
                } else {
                    g.setColor(255);
                    g.drawString("Game2play", 30, 47, 20);
                }
                if (this.outer.no == 3) {
                    g.setColor(0xF30A14);
                    g.drawString("How2play", 30, 59, 20);
                } else {
                    g.setColor(255);
                    g.drawString("How2play", 30, 59, 20);
                }

                // Item 4 shows the current setting: sound 0 reads Sound(on).
                if (this.outer.no == 4) {
                    g.setColor(0xF30A14);
                    if (this.outer.sound == 0) {
                        g.drawString("Sound(on)", 30, 71, 20);
                    } else {
                        g.drawString("Sound(off)", 30, 71, 20);
                    }
                } else {
                    g.setColor(255);
                    if (this.outer.sound == 0) {
                        g.drawString("Sound(on)", 30, 71, 20);
                    } else {
                        g.drawString("Sound(off)", 30, 71, 20);
                    }
                }

                if (this.outer.no == 5) {
                    g.setColor(0xF30A14);
                    g.drawString("Graces", 30, 83, 20);
                } else {
                    g.setColor(255);
                    g.drawString("Graces", 30, 83, 20);
                }

                if (this.outer.no == 6) {
                    g.setColor(0xF30A14);
                    g.drawString("About", 30, 95, 20);
                } else {
                    g.setColor(255);
                    g.drawString("About", 30, 95, 20);
                }

                if (this.outer.no == 7) {
                    g.setColor(0xF30A14);
                    g.drawString("Exit", 30, 107, 20);
                } else {
                    g.setColor(255);
                    g.drawString("Exit", 30, 107, 20);
                }
            } //*******************************Game2play***************************
              else if (this.outer.state == 3) {
                // Two pages of text. UP and DOWN in keyPressed move page between 0 and 1, and the
                // red triangles point toward the other page.
                g.drawImage(this.outer.menubg, 0, 0, 20);
                g.drawImage(this.outer.imgmenu, 0, 0, 20);
                g.drawImage(this.outer.m2w, 5, this.outer.h - 10, 20);
                g.setColor(255);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            
                if(outer.page==0)
                { g.drawString("Game2play ", this.getWidth()/2,25, 17);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                    g.drawString("Here’s ur last chance ", 3, 40, 20);
                    g.drawString("to enter heaven. Fight", 3, 50, 20);
                    g.drawString("devils, jump over", 3, 60, 20);
                    g.drawString("volcanoes, snakes and ", 3, 70, 20);
                    g.drawString("clouds, kneel down &", 3, 80, 20);
                    g.drawString("pray for tortured souls", 3, 90, 20);
                    g.drawString("and walk over the sea of", 3, 100, 20);
                    dg.fillTriangle(this.outer.w/2, 115, this.outer.w/2-4, 110, this.outer.w/2+4, 110, 0xFFFF0000);
                }
                else if(outer.page==1)

                { dg.fillTriangle(this.outer.w/2, 32, this.outer.w/2-4, 37, this.outer.w/2+4, 37, 0xFFFF0000);
                    g.drawString("angry souls on your way.", 3, 40, 20);
                    g.drawString("Hurry or the gates of", 5, 50, 20);
                    g.drawString("heaven might close", 5, 60, 20);
                    g.drawString("forever!", 5, 70, 20);
                }
            } //*******************************How to play************************
              else if (this.outer.state == 4) {
                g.drawImage(this.outer.menubg, 0, 0, 20);
                g.drawImage(this.outer.imgmenu, 0, 0, 20);
                g.drawImage(this.outer.m2w, 5, this.outer.h - 10, 20);
                g.setColor(255);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("How2play", this.getWidth()/2,25, 17);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                
                    g.drawString("RIGHT or 6 : Move Right.", 5, 40, 20);
                    g.drawString("LEFT or 4 : Move Left.", 5, 50, 20);
                    g.drawString("UP or 2 : Jump.", 5, 60, 20);
                    g.drawString("DOWN or 8 : Kneel.", 5, 70, 20);
                    g.drawString("You have 3 chances. You", 5, 80, 20);
                    g.drawString("have to pass through 15", 5, 90, 20);
                    g.drawString("clouds to reach the", 5, 100, 20);
                    g.drawString("Pearly Gate.", 5, 110, 20);
                
            } //********************************Score*****************************
              else if (this.outer.state == 5) {
                g.drawImage(this.outer.menubg, 0, 0, 20);
                g.drawImage(this.outer.imgmenu, 0, 0, 20);
                g.drawImage(this.outer.m2w, 5, this.outer.h - 10, 20);
                g.setColor(255);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("You Scored:",this.getWidth()/2,50, 17);
                // HighScoreDisplayDB opens the record store on every call, and each paint here
                // calls it twice. A value of 0 or 1 takes the singular Grace.
                if(outer.HighScoreDisplayDB()<=1)
                g.drawString(outer.HighScoreDisplayDB()+ " Grace.",this.getWidth()/2,65, 17);
                else
                g.drawString(outer.HighScoreDisplayDB()+ " Graces.",this.getWidth()/2,65, 17);
            } //********************************About*****************************
              else if (this.outer.state == 6) {
                g.setColor(0,0,0);
                g.fillRect(0, 0,this.outer.w,this.outer.h);
                g.drawImage(this.outer.menubg, 0, 0, 20);
                g.drawImage(this.outer.imgmenu, 0, 0, 20);
                g.drawImage(this.outer.m2w, 5, this.outer.h - 10, 20);
                g.setColor(255);
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                g.drawString("About",this.outer.w/2,35, 17);
                g.drawString("Copyright © Examplesoft ",3,47, 20);
                g.drawString("Ltd. For any enquiries, ",3,57, 20);
                g.drawString("send an email to ",3,67, 20);
                g.drawString("support@examplesoft.example",3,77, 20);
                g.drawString("Visit us at",3,87, 20);
                g.drawString("www.examplesoft.example",3,97, 20);
            } //****************************Quit Game******************************
              else if (this.outer.state == 7) {
                // Reached on the paint after Exit is chosen. The timer is cancelled before the
                // MIDlet tells the platform it is finished.
                this.outer.destroyApp(false);
                this.outer.notifyDestroyed();
            }//****************************Begin Game******************************
              else if (this.outer.state == 10) {
                // Clearing gamePaint keeps GameCanvas.scroll from treating the not-yet-shown
                // canvas as hidden and pausing it.
                this.outer.gamePaint = 0;
               
                // After a game over, the whole game is reset first. Otherwise the canvas resumes
                // with every field as it was left.
                if (outer.gameend == 1) {

                    this.outer.PlayAgain();
                    this.outer.gameend = 0;
                }
                // From here on FieldMover drives GameCanvas.scroll, because state stays 10.
                this.outer.display.setCurrent(this.outer.gameCanvas);
            }
        }

        /**
         * Called by FieldMover on each tick while state is not 10. Each branch requires fire to be
         * set, and every branch except the quit branch clears it. A FIRE press that matches no
         * branch stays pending until one does.
         */
        public void scroll1() {
            // Any FIRE after the splash has painted, which sets introShown to 5, opens the menu. A
            // press made during the logo waits for that.
            if (this.outer.fire == 1 && this.outer.introShown == 5) {
                this.outer.state = 2;
                this.outer.introShown = 0;
                this.outer.fire = 0;
            } else if (this.outer.fire == 1 && this.outer.state == 2 && this.outer.no == 1) {

                // Start or resume. Intro.paint switches to GameCanvas on its next paint in state
                // 10.
                this.outer.state = 10;
                this.outer.fire = 0;

            } //************************************Game2play**********************
            else if (this.outer.fire == 1 && this.outer.state == 2 && this.outer.no == 2) {

                // Sub-screens return to the menu on FIRE because UP and DOWN leave no unchanged
                // outside the menu, so no still names the item that opened the screen.
                this.outer.state = 3;
                this.outer.fire = 0;

            } else if (this.outer.fire == 1 && this.outer.state == 3 && this.outer.no == 2) {

                this.outer.state = 2;
                this.outer.fire = 0;

            } //************************************How to play**********************
            else if (this.outer.fire == 1 && this.outer.state == 2 && this.outer.no == 3) {

                this.outer.state = 4;
                this.outer.fire = 0;

            } else if (this.outer.fire == 1 && this.outer.state == 4 && this.outer.no == 3) {

                this.outer.state = 2;
                this.outer.fire = 0;

            } //*****************************************sound******************
            else if (this.outer.fire == 1 && this.outer.state == 2 && this.outer.no == 4 && this.outer.sound == 0) {

                // Toggles between on (0) and off (1). The menu stays on state 2.
                this.outer.sound = 1;
                this.outer.fire = 0;

            } else if (this.outer.fire == 1 && this.outer.state == 2 && this.outer.no == 4 && this.outer.sound == 1) {

                this.outer.sound = 0;
                this.outer.fire = 0;
            } //*****************************************Graces******************
            else if (this.outer.fire == 1 && this.outer.state == 2 && this.outer.no == 5) {

                this.outer.state = 5;
                this.outer.fire = 0;

            } else if (this.outer.fire == 1 && this.outer.state == 5 && this.outer.no == 5) {

                this.outer.state = 2;
                this.outer.fire = 0;
            } //*****************************************About******************
            else if (this.outer.fire == 1 && this.outer.state == 2 && this.outer.no == 6) {

                this.outer.state = 6;
                this.outer.fire = 0;

            } else if (this.outer.fire == 1 && this.outer.state == 6 && this.outer.no == 6) {

                this.outer.state = 2;
                this.outer.fire = 0;
            } //*****************************************Quit game*****************
            else if (this.outer.fire == 1 && this.outer.state == 2 && this.outer.no == 7) {
                // fire stays 1 here, and Intro.paint in state 7 ends the MIDlet.
                this.outer.state = 7;

            }
            // Repaints on every tick, so the logo and blink counters in paint advance at the timer
            // rate.
            this.repaint();
        }

        /**
         * Key presses only set flags and menu positions. State changes happen later, in scroll1.
         */
        public void keyPressed(int keyCode) {

            switch (this.getGameAction(keyCode)) {
                case (UP):
                    if (this.outer.state == 2) {
                        // selectno and selecty move together, 12 px per item. no moves too, and it
                        // wraps from 1 to 7 with the bullet set to 102, which is 30 + 6*12.
                        if (this.outer.selectno > 1) {
                            this.outer.selectno--;
                            this.outer.selecty -= 12;
                        }
                        if (this.outer.selectno <= 1) {
                            this.outer.selectno = 1;
                        }

                        this.outer.no--;
                        if (this.outer.no < 1) {
                            this.outer.fire = 0;
                            this.outer.selecty = 102;
                            this.outer.selectno = 7;
                            this.outer.no = 7;
                        }
                    }
                    // page is kept within 0 and 1.
                    if (this.outer.state == 3) {
                        this.outer.page--;
                        if (this.outer.page <= 0) {
                            this.outer.page = 0;

                        }
                    }

                    break;
                case (FIRE):
                    // Only sets the flag, so a repeat press before scroll1 consumes it changes
                    // nothing.
                    if (this.outer.fire == 0) {
                        this.outer.fire = 1;

                    }

                    break;

                case (DOWN):
                    if (this.outer.state == 2) {
                        // At item 7, selectno stops at 7 while no becomes 8, which wraps to item 1
                        // with the bullet back at 30.
                        if (this.outer.selectno <= 6) {
                            this.outer.selectno++;
                            this.outer.selecty += 12;
                        }

                        this.outer.no++;
                        if (this.outer.no > 7) {
                            this.outer.fire = 0;
                            this.outer.selecty = 30;
                            this.outer.selectno = 1;
                            this.outer.no = 1;
                        }
                    }
                    if (this.outer.state == 3) {
                        this.outer.page++;
                        if (this.outer.page >= 1) {
                            this.outer.page = 1;

                        }
                    }


                    break;

                default:
                    //*******************************Fire Game**************************************
                    if (keyCode == -6) {
                        // Raw key code -6 is handled the same as FIRE.
                        if (this.outer.fire == 0) {
                            this.outer.fire = 1;
                        }

                    }
            }
        }
    }
    //***********************************HIGHSCORE*****************************
    public boolean highscorecheck=true;
    /**
     * Set from HighScore's return value in Gameover.paint.
     */
    public boolean highscoretext=false;
    /**
     * Name of the record store. It holds one record, the best score, as record 1.
     */
    static final String DBNAME = "Test";
    /**
     * Replaces the stored best score with score. It reads record 1, then deletes the whole store
     * and recreates it, so the new record is the only one. In a new store the first added record
     * gets ID 1, which is where HighScoreDisplayDB reads it. Record store errors are caught and
     * ignored, and the method returns true either way.
     */
    public boolean HighScore(int score) {
        RecordStore rs = null;
        byte readrec[] = null;
        try {


            rs = RecordStore.openRecordStore(DBNAME, true);
            try {
                // A store with no record 1 throws InvalidRecordIDException. Whatever is read is
                // dropped below, so the read does not affect what is written.
                readrec = rs.getRecord(1);
            } catch (InvalidRecordIDException e) {
                readrec = new byte[1];
                readrec[0] = 0;
            }

            rs.closeRecordStore();
            readrec = null;

            RecordStore.deleteRecordStore(DBNAME);
            RecordStore rs11 = RecordStore.openRecordStore(DBNAME, true);
            byte data2[] = new byte[1];
            // Only the low 8 bits are kept, so a score above 127 is stored as a negative byte and
            // a score of 256 as 0.
            data2[0] = (byte) score;
            rs11.addRecord(data2, 0, data2.length);
            rs11.closeRecordStore();
        } catch (RecordStoreException e) {
        }
        return true;
    }

    /**
     * Returns the byte in record 1, or 0 when the store has no such record or cannot be opened.
     * The result is signed, from -128 to 127.
     */
    public byte HighScoreDisplayDB() {
        RecordStore rs = null;
        byte readrc[] = null;
        try {
            rs = RecordStore.openRecordStore(DBNAME, true);

            try {
                readrc = rs.getRecord(1);
                rs.closeRecordStore();
                rs = null;
                // The store is closed before returning, so it is not left open between calls.
                return readrc[0];

            } catch (InvalidRecordIDException e) {
                readrc = new byte[1];
                readrc[0] = 0;
                rs.closeRecordStore();


                rs = null;
                return 0;
            }
        } catch (RecordStoreException e) {
        }
        return 0;
    }


    //*****************************GAME OVER**************************************************888
    public static class Gameover extends FullCanvas {

        private final DestinationHeaven outer;

        /**
         * Building this screen is what ends a game. State 15 routes the timer to Intro instead of
         * GameCanvas, gameend makes the menu offer Play Again, and game 0 removes Continue2play.
         */
        public Gameover(DestinationHeaven outer) {
            this.outer = outer;
            // The game-over sound plays once, here, and only when sound is on.
            if (outer.sound == 0) {
                this.outer.over.play(1);
            }
            this.outer.state = 15;
            this.outer.gamePaint = 0;
            this.outer.gameend = 1;
            this.outer.game = 0;
            // Level images are dropped and bg1.png is loaded as the backdrop. PlayAgain loads the
            // level images again.
            this.outer.imgbg = null;
            this.outer.imgbg1 = null;
            this.outer.tree = null;
            try {
                this.outer.imgbg = Image.createImage("/bg1.png");
                this.outer.over1 = Image.createImage("/over1.png");
                this.outer.over2 = Image.createImage("/over2.png");
                this.outer.over3 = Image.createImage("/over3.png");
            } catch (Exception e) {
            }

        }

        /**
         * The timer does not repaint this screen, since it now drives Intro, so it paints only
         * when the platform asks.
         */
        public void paint(Graphics g) {

            DirectGraphics dg=DirectUtils.getDirectGraphics(g);
            // highscorecheck makes the compare-and-store run once per game. The int score is
            // compared with the signed stored byte.
            if (this.outer.highscorecheck == true && this.outer.score > this.outer.HighScoreDisplayDB()) {
                this.outer.highscoretext = this.outer.HighScore(this.outer.score);
                this.outer.highscorecheck = false;
            }
            g.drawImage(this.outer.imgbg, 0, 0, 20);
            g.setColor(0, 0, 0);
            g.fillRect(0, 100, this.outer.w, 40);
            g.setColor(255, 255, 255);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            // Passing 15 clouds is a win, and anything else shows the losing text.
            if (this.outer.cldcnt < 15) {
                g.drawString("Graces Obtained: " + this.outer.score, this.outer.w / 2,
                        this.outer.h - 25, 17);
                g.drawString("Burn in Hell!!", this.outer.w / 2, this.outer.h - 12, 17);
            } else {
                g.drawImage(this.outer.over1, 5, 0, 20);
                // over1 is drawn a second time, mirrored, at x 62.
                dg.drawImage(this.outer.over1,62,0,20,DirectGraphics.FLIP_HORIZONTAL);
                g.drawImage(this.outer.over3, 0, 82, 20);
                g.drawString("Rejoice!!", this.outer.w / 2, this.outer.h - 22, 17);
                g.drawString("U r in heaven.", this.outer.w / 2, this.outer.h - 12, 17);
            }

            g.drawImage(this.outer.over2, this.outer.w/2, 65, 17);

        }

        /**
         * FIRE or raw code -6 returns to the menu. End builds a new Gameover the next time a game
         * ends.
         */
        public void keyPressed(int keyCode) {
            switch (this.getGameAction(keyCode)) {

                case (FIRE):

                    this.outer.state = 2;

                    this.outer.display.setCurrent(this.outer.intro);

                    break;


                default:

                    if (keyCode == -6) {

                        this.outer.state = 2;

                        this.outer.display.setCurrent(this.outer.intro);

                    }
            }


        }
    }

    //******************************GAME CANVAS***********************************************888
    public static class GameCanvas extends FullCanvas {
        
        private final DestinationHeaven outer;
        
        /**
         * Runs inside the MIDlet constructor. This is where w and h are first taken from the
         * full-screen canvas size, before Init uses w to place the first obstacle.
         */
        public GameCanvas(DestinationHeaven outer) {
            this.outer = outer;
            try {
                this.outer.imgbg=Image.createImage("/bg.png");
                this.outer.imgbg1=Image.createImage("/bg2.png");
            }catch (Exception ex) {
            }
            // highscorecheck starts true so the first game over compares the score. PlayAgain
            // re-arms it for later games.
            this.outer.highscorecheck=true;
            this.outer.highscoretext=false;
            this.outer.w=this.getWidth();
            this.outer.h=this.getHeight();
            this.outer.pos1=3;
            this.outer.lev=1;
            this.outer.bgy=0;
            // Init needs w, which the lines above set.
            this.outer.Init();
            this.outer.life=3;
            this.outer.tme=1200;
            
        }
        
        /**
         * Each call is one game frame: it moves the devil and the obstacle, tests collisions and
         * draws everything. While checkPause is set, only the banner is drawn and no state
         * changes.
         */
        public void paint(Graphics g) {
            //*******************************Pause Menu************************************
            if(this.outer.checkPause){
                g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL) );
                g.setColor(0,0,0);
                g.fillRect( 0, this.outer.h/2-5, this.outer.w, 10);
                g.setColor(255,255,255);
                g.drawString( "PAUSED", this.outer.w/2, this.outer.h/2-5, 17 );
            }
            else{
                // bgcnt1 is never reset, so Load runs only on the first game frame of the session.
                this.outer.bgcnt1++;
                if(this.outer.bgcnt1==1)
                    this.outer.Load();
                // Marks a game as under way, which makes the menu's first item read Continue2play.
                this.outer.game=1;
                DirectGraphics dg=DirectUtils.getDirectGraphics(g);
//***********************************Runner**********************************************************
                if(this.outer.r == 1 && this.outer.lev<=2) { 
                    // In levels 1 and 2 the devil stays in place, and running moves the background
                    // and obstacle left 3 px a frame.
                    this.outer.bgx-=3;
                    this.outer.x-=3;
                }
                // bgx wraps from -w back to w. The background is also drawn 128 px to either side
                // of bgx.
                if(this.outer.bgx<=-this.outer.w){ 
                    this.outer.bgx=this.outer.w;
                }
                //*********************************Runner and jumper****************************************************
                if(this.outer.lev>2){
                    // In level 3 the devil himself moves 2 px a frame. dx is kept between dev[0]'s
                    // width and w, because dx is his right edge.
                    if(this.outer.r == 1 ) { 
                        this.outer.dx+=2;
                        if(this.outer.dx>this.outer.w)
                            this.outer.dx=this.outer.w;
                        
                    }
                    else if(this.outer.l == 1 ) { 
                        this.outer.dx-=2;
                        if(this.outer.dx<this.outer.dev[0].getWidth())
                            this.outer.dx=this.outer.dev[0].getWidth();
                    }
                }
                if(this.outer.lev ==3){
                    //***************************************Drawing game background****************************************
                    g.drawImage(this.outer.imgbg,this.outer.bgx,this.outer.bgy,20);
                    // Level 3 tiles the background vertically, 128 px above and below bgy, which
                    // case 6 scrolls downward.
                    g.drawImage(this.outer.imgbg,this.outer.bgx,this.outer.bgy-128,20);
                    g.drawImage(this.outer.imgbg,this.outer.bgx,this.outer.bgy+128,20);
                    
                }
                else{
                    // Levels 1 and 2 draw three copies of each layer side by side, with imgbg1 39
                    // px below imgbg.
                    g.drawImage(this.outer.imgbg,this.outer.bgx,this.outer.bgy,20);
                    g.drawImage(this.outer.imgbg,this.outer.bgx-128,this.outer.bgy,20);
                    g.drawImage(this.outer.imgbg,this.outer.bgx+128,this.outer.bgy,20);
                    g.drawImage(this.outer.imgbg1,this.outer.bgx,this.outer.bgy+39,20);
                    g.drawImage(this.outer.imgbg1,this.outer.bgx-128,this.outer.bgy+39,20);
                    g.drawImage(this.outer.imgbg1,this.outer.bgx+128,this.outer.bgy+39,20);
                }
                //********************************************Obstacles****************************************************************
                switch(this.outer.pos)
                {
                    //*******************************Volcano*************************************************
                    case 0:
                        // An obstacle fully off the left edge has been passed. RandomNum scores it
                        // and sets up the next one.
                        if(this.outer.x< -this.outer.ev1.getWidth())
                            this.outer.RandomNum(); 
                        // e flips every frame, so ev1 and ev2 alternate.
                        if(this.outer.e==true) { 
                            g.drawImage(this.outer.ev1,this.outer.x,this.outer.ey,20);
                            this.outer.e=false;
                        }
                        else{
                            g.drawImage(this.outer.ev2,this.outer.x,this.outer.ey,20);
                            this.outer.e=true;
                        }
                        // A hit needs two things. The devil's right edge must lie between 20 px
                        // into the volcano and its far side plus his width less 15. His bottom (dy
                        // plus his height) must also be at least 15 px below the volcano's top. A
                        // hit sets pos 5, which runs the hit sequence from the next frame.
                        if(this.outer.dx>=this.outer.x+20 && this.outer.dx< this.outer.x+this.outer.ev1.getWidth()+this.outer.dev[0].getWidth()-15 && this.outer.dy>=this.outer.ey-this.outer.dev[0].getHeight()+15) {
                            this.outer.hit=1;
                            this.outer.pos=5;
                            this.outer.shw=0;
                        }
                        break;
                    //*********************************Serpent******************************************
                    case 1:
                        // The serpent counts as passed once it is 20 px beyond the left edge. s is
                        // cleared so the next snake starts its cycle from the beginning.
                        if(this.outer.x< -this.outer.sn.getWidth()-20){
                            this.outer.RandomNum();
                            this.outer.s=0;
                        }
                        // While the snake is between x 20 and 60, s counts frames. For s 1 to 3 it
                        // is drawn rotated with manipulation 90 and shifted by (-8, 14). For s 4
                        // to 49 it is drawn upright. At 50, s restarts from 0.
                        if(this.outer.x < 60 && this.outer.x > 20){
                            this.outer.s++;
                            if(this.outer.s <= 3){
                                this.outer.ang =90;
                                this.outer.sx=-8;
                                this.outer.sy=14;
                            }
                            else if(this.outer.s > 3 && this.outer.s < 50){
                                this.outer.ang =0;
                                this.outer.sx=0;
                                this.outer.sy=0;
                            }
                            else if(this.outer.s>=35)
                                this.outer.s=0;
                            
                        }
                        if(this.outer.e==true) { 
                            // Drawing at x and at x+1 on alternate frames makes the snake shift by
                            // one pixel.
                            dg.drawImage(this.outer.sn,this.outer.x+this.outer.sx,this.outer.sny+this.outer.sy,20,this.outer.ang);
                            this.outer.e=false;
                        }
                        else{
                            dg.drawImage(this.outer.sn,this.outer.x+1+this.outer.sx,this.outer.sny+this.outer.sy,20,this.outer.ang);
                            this.outer.e=true;
                        }
                        // The ground patch gr sits under the snake, and the hit test below uses
                        // its width.
                        g.drawImage(this.outer.gr,this.outer.x-5,this.outer.sny+this.outer.sn.getHeight()-5,20);
                        if(this.outer.dx>=this.outer.x+5 && this.outer.dx< this.outer.x+this.outer.gr.getWidth()+this.outer.dev[0].getWidth()-25 && this.outer.dy>=this.outer.sny-this.outer.dev[0].getHeight()+10) {
                            this.outer.hit=1;
                            this.outer.pos=5;
                            this.outer.shw=0;
                        }                 
                        break;
                    //*********************************fire******************************************
                    case 2:
                        if(this.outer.x< -this.outer.fre.getWidth() )
                            this.outer.RandomNum();
                        // The fireball climbs 7 px a frame and restarts at the bottom once it is
                        // fully above the top.
                        this.outer.fy-=7;
                        if(this.outer.fy< -this.outer.fre.getHeight() )
                            this.outer.fy=this.outer.h;
                        
                        if(this.outer.fr) { 
                            dg.drawImage(this.outer.fre,this.outer.x,this.outer.fy,20,DirectGraphics.FLIP_VERTICAL);
                            this.outer.fr=false;
                        }
                        else {
                            dg.drawImage(this.outer.fre1,this.outer.x,this.outer.fy,20,DirectGraphics.FLIP_VERTICAL);
                            this.outer.fr=true;
                        }
                        g.drawImage(this.outer.gr,this.outer.x-5,this.outer.sny+this.outer.sn.getHeight(),20);
                        // Horizontally, the devil's right edge must be 5 to 39 px past x.
                        // Vertically, any one of three conditions is enough: the fireball's top
                        // lies inside his height, its bottom reaches into him from above, or he is
                        // on the ground row. So standing within range always hits.
                        if(this.outer.dx>=this.outer.x+5 && this.outer.dx< this.outer.x+40 && (this.outer.fy<=this.outer.dy+this.outer.dev[0].getHeight() && this.outer.fy>this.outer.dy || this.outer.fy>=this.outer.dy-this.outer.fre.getHeight() && this.outer.fy<this.outer.dy ||this.outer.dy==this.outer.h-this.outer.dev[0].getHeight()-5 )) {
                            
                            this.outer.hit=1;
                            this.outer.pos=5;
                            this.outer.shw=0;
                        }  
                        break;
                    //*************************************Pond********************************************************
                    case 3:
                        // The pond counts as passed once p1 is fully off the left edge.
                        if(this.outer.x< -this.outer.p1.getWidth()){
                            this.outer.RandomNum();
                            
                        }
                        g.drawImage(this.outer.p1,this.outer.x,this.outer.py,20);
                        // The stone is drawn 30 px into the pond, and the landing tests below use
                        // offsets from p1x.
                        this.outer.p1x=this.outer.x+30;
                        // While the pond is left of x 120 and no hit is under way, the stone bobs
                        // 1 px a frame: up to py-5, down to py+20, and up again.
                        if(this.outer.x<120 && this.outer.hit == 0){
                            if(this.outer.p == 0){
                                this.outer.p1y--;
                                if(this.outer.p1y < this.outer.py-5){
                                    this.outer.p1y =this.outer.py-5;
                                    this.outer.p =1;
                                }
                            }else if( this.outer.p == 1){
                                this.outer.p1y++;
                                if(this.outer.p1y > this.outer.py+20){
                                    this.outer.p1y =this.outer.py+20;
                                    this.outer.p =0;
                                }
                            }
                        }
                        
                        // The devil can land on the stone or sink beside it only while on the
                        // ground or falling, not while rising.
                        if(this.outer.u == 2 || this.outer.u == 0){
                            // If his right edge is within p1x+20 to p1x+40 and the stone is high
                            // (p1y strictly between py-5 and py+15), he lands on it. He is set on
                            // the stone's top and stops running, so RIGHT must be pressed again.
                            if(this.outer.dx >= (this.outer.p1x+20) && this.outer.dx <= (this.outer.p1x+40) && this.outer.p1y > this.outer.py-5 && this.outer.p1y < this.outer.py+15){
                                this.outer.dy = this.outer.p1y - this.outer.dev[0].getHeight();
                                this.outer.u = 0;
                                this.outer.r = 0;
                            }
                            else if (this.outer.dx >= (this.outer.p1x+20)  && this.outer.dx <= (this.outer.p1x+40)){
                                // If the stone is down (p1y at py+15 or lower) and he is at most 5
                                // px above the ground row, it is a hit. He and the stone sink 5 px
                                // a frame, and once he is past the bottom of the screen the hit
                                // sequence starts and dy returns to the ground row.
                                if (this.outer.p1y >= this.outer.py+15 ){
                                    if(this.outer.dy >= this.outer.h-this.outer.dev[0].getHeight()-10) {
                                        this.outer.r = 0;
                                        this.outer.d =0;
                                        this.outer.u = 0;
                                        this.outer.hit=1;
                                        this.outer.p1y+=5;
                                        this.outer.dy+=5;
                                        if(this.outer.dy > this.outer.h ){
                                            this.outer.pos=5;
                                            this.outer.shw=0;
                                            this.outer.dy=this.outer.h-this.outer.dev[0].getHeight()-5;
                                            
                                        }
                                        
                                    }
                                }
                                
                            }
                            // A right edge in the strip just before the stone (p1x-10 to p1x+20)
                            // or just after it (p1x+40 to p1x+70) means water. At ground level he
                            // sinks 5 px a frame in the same way.
                            if ((this.outer.dx < (this.outer.p1x+20 ) && this.outer.dx >= (this.outer.p1x-10 )) || (this.outer.dx > (this.outer.p1x+40 ) && this.outer.dx< (this.outer.p1x+70 ))) {
                                if(this.outer.dy >= this.outer.h-this.outer.dev[0].getHeight()-5) {
                                    this.outer.r = 0;
                                    this.outer.d =0;
                                    this.outer.u = 0;
                                    this.outer.hit=1;
                                    this.outer.dy+=5;
                                    if(this.outer.dy > this.outer.h){
                                        this.outer.pos=5;
                                        this.outer.shw=0;
                                        this.outer.dy=this.outer.h-this.outer.dev[0].getHeight()-5;
                                        
                                    }
                                    
                                }
                            }
                        }
                        // The far strip is also checked whatever u is, with a looser margin of up
                        // to 15 px above the ground row.
                        if (this.outer.dx > (this.outer.p1x+40 ) && this.outer.dx < (this.outer.p1x+70 )){
                            if(this.outer.dy >= this.outer.h-this.outer.dev[0].getHeight()-20) {
                                this.outer.r = 0;
                                this.outer.d =0;
                                this.outer.u = 0;
                                this.outer.hit=1;
                                this.outer.dy+=5;
                                if(this.outer.dy > this.outer.h){
                                    this.outer.pos=5;
                                    this.outer.shw=0;

                                }
                                
                            }
                        }
                        
                        // The stone is clipped to a 21 by 20 window at the pond's top (py-5 to
                        // py+15), so it is hidden when it sinks below. The clip stays in force
                        // until it is reset after the switch.
                        g.setClip(this.outer.x+30,this.outer.py-5,21,20);
                        g.clipRect(this.outer.x+30,this.outer.py-5,21,20); 
                        g.drawImage(this.outer.p3,this.outer.p1x,this.outer.p1y,20);
                        break;   	
                    //**************************************TREE*********************************************************************
                    case 4:
                        // The tree counts as passed once it is fully off the left edge.
                        if(this.outer.x<-this.outer.tree.getWidth())
                            this.outer.RandomNum();
                        
                        // tree stands 10 px above the bottom. treeb is drawn 56 px to its left,
                        // and tree1 hangs 42 px to its left at ty-10.
                        g.drawImage(this.outer.tree,this.outer.x,this.outer.h-this.outer.tree.getHeight()-10,20);
                        g.drawImage(this.outer.treeb,this.outer.x-56,this.outer.h-this.outer.tree.getHeight()-10,20);
                        g.drawImage(this.outer.tree1,this.outer.x-42,this.outer.ty-10,20);
                        // vis 0 means the hanging part is still in place. Kneeling for two frames
                        // sets vis to 1, which lifts it away in the branch below.
                        if(this.outer.vis==0) {
                            
                            // ty swings between 13 and 24: it rises 1 px a frame until past 23,
                            // then falls until under 14.
                            if(this.outer.t==true){
                                this.outer.ty++;
                                if(this.outer.ty>23)
                                    this.outer.t=false;
                            } else if(this.outer.t==false) {
                                this.outer.ty--;
                                if(this.outer.ty< 14)
                                    this.outer.t=true;
                            }
                            
                            g.setColor(0,0,0);
                            // Two vertical lines from y 2 to 15, at x-29 and x-31, are drawn above
                            // the hanging part.
                            g.drawLine(this.outer.x-29,2,this.outer.x-29,15);
                            g.drawLine(this.outer.x-31,2,this.outer.x-31,15);
                            
                            // Once his right edge passes x-20 while vis is still 0, it is a hit.
                            // Running stops and fire falls 8 px a frame from fy, and once it
                            // passes dy the hit sequence starts.
                            if(this.outer.dx>this.outer.x-20) {
                                this.outer.r=0;
                                this.outer.hit=1;
                                this.outer.fy+=8;
                                if(this.outer.fy > this.outer.dy) {
                                    this.outer.pos=5;
                                    this.outer.shw=0;
                                }
                                if(this.outer.fr) { 
                                    // Anchor 40 is BOTTOM|RIGHT, so fy is the fire's bottom edge,
                                    // 10 px left of the devil's right edge.
                                    g.drawImage(this.outer.fre,this.outer.dx-10,this.outer.fy,40);
                                    
                                    this.outer.fr=false;
                                }
                                else {
                                    g.drawImage(this.outer.fre1,this.outer.dx-10,this.outer.fy,40);
                                    
                                    this.outer.fr=true;
                                }
                            }
                        }
                        else if(this.outer.vis==1 && this.outer.ty>-75){
                            // After kneeling, the hanging part rises 7 px a frame until ty is -75
                            // or less.
                            this.outer.ty-=7;
                            
                        }
                        break;
                    //***********************************Hit**********************************************************
                    case 5: 
                        // The hit sequence. The devil returns to the ground row and stops, and the
                        // idle counter is cleared. shw counts the frames spent in this state.
                        this.outer.dy=this.outer.h-this.outer.dev[0].getHeight()-5;
                        this.outer.u = 0;
                        this.outer.r=0;
                        this.outer.cnt=0;
                        this.outer.shw++;
                        // On the first frame the jump and fire sounds are stopped, so the fire
                        // sound plays from its start.
                        if(this.outer.shw==1 && this.outer.sound==0) {
                            this.outer.jump.stop();
                            this.outer.fres.stop();
                            this.outer.fres.play(1);
                        }
                        // After 9 frames a life is lost. During shw 1 to 8 the devil blinks,
                        // because he is drawn only when shw is a multiple of 3. score-- cancels
                        // the point that RandomNum adds, so the obstacle that hit him scores
                        // nothing.
                        if(this.outer.shw >= 9) {
                            this.outer.life--;
                            this.outer.score--;
                            // End swaps the screen, but the rest of this frame still runs, so Init
                            // and RandomNum prepare an obstacle the Gameover screen does not show.
                            if(this.outer.life <= 0){
                                this.outer.End(); 
                            }
                            this.outer.Init();
                            this.outer.RandomNum();
                        }		
                        break;
                    //*************************************Clouds*****************************************************
                    case 6:
                        // The background drifts down 1 px a frame and wraps from below h back to
                        // -h.
                        this.outer.bgy++;
                        if(this.outer.bgy>this.outer.h)
                            this.outer.bgy=-this.outer.h;
                        // e holds cloud 0's direction here. The cloud moves 2 px a frame and turns
                        // at 0 and at w less its width, and while cl[0] is 1 the devil moves with
                        // it.
                        if(this.outer.e) {
                            
                            if(this.outer.cldx[0]>this.outer.w-this.outer.cld.getWidth())
                                this.outer.e=false;
                            this.outer.cldx[0]+=2;
                            if (this.outer.cl[0]==1)
                                this.outer.dx+=2;
                        }
                        else if(this.outer.e==false){
                            if(this.outer.cldx[0]<0 )
                                this.outer.e=true;
                            this.outer.cldx[0]-=2;
                            if (this.outer.cl[0]==1)
                                this.outer.dx-=2;
                        }
                        // Riding cloud 0 lowers both clouds and the devil 1 px a frame until cloud
                        // 0's top reaches h-40. During the descent hit is 1, so movement keys are
                        // ignored. After that hit is 0 and he can jump off.
                        if(this.outer.cl[0]==1) {
                            if(this.outer.cldy[0]<this.outer.h-40) {
                                this.outer.hit=1;
                                this.outer.cldy[0]++;
                                this.outer.cldy[1]++;
                                this.outer.dy++;
                            }
                            else
                                this.outer.hit=0;
                        }
                        // A cloud that drops below h-10 counts as passed and reappears at y -5.
                        // cldcnt reaching 15 wins the game.
                        if(this.outer.cldy[0]>this.outer.h-10){
                            this.outer.cldcnt++;
                            this.outer.cldy[0]=-5; 
                        }
                        // Cloud 1, when not ridden, drifts right by rn and wraps from past w to
                        // just left of the screen. rn is 0 until the first ride on cloud 1 sets
                        // it.
                        if(this.outer.cl[1]==0   ){ 
                            this.outer.cldx[1]+=this.outer.rn;      
                        }
                        if(this.outer.cldx[1]>this.outer.w){ 
                            this.outer.cldx[1]=-this.outer.cld.getWidth();     
                        }
                        // Riding cloud 1 lowers everything 2 px a frame until cloud 1 reaches
                        // h-40, with rn drawn again each frame. nextInt()%2 is -1, 0 or 1, so rn
                        // ends up between 1 and 3.
                        if(this.outer.cl[1]==1){ 
                            if(this.outer.cldy[1]<this.outer.h-40){ 
                                this.outer.hit=1;
                                this.outer.dy+=2;
                                this.outer.cldy[0]+=2;
                                this.outer.cldy[1]+=2;
                                this.outer.ran = new Random();
                                this.outer.rn=this.outer.ran.nextInt()%2;
                                this.outer.rn=this.outer.rn+2; 
                            }
                            else
                            {
                                // Once the cloud is low, the devil regains control, and he and
                                // cloud 1 move right rn px a frame.
                                this.outer.hit=0;
                                this.outer.dx+=this.outer.rn;
                                this.outer.cldx[1]+=this.outer.rn;
                            }
                            
                            // dx is capped at w, because it is his right edge.
                            if (this.outer.dx>=this.outer.w){ 
                                this.outer.dx=this.outer.w;
                            }
                            
                        }
                        if(this.outer.cldy[1]>this.outer.h-10){ 
                            this.outer.cldcnt++;
                            this.outer.cldy[1]=-5;  
                        }
                        // For each cloud, a rising jump that hits the underside turns into a fall
                        // (u 2). A fall that comes within 20 px above the cloud's top lands him 30
                        // px above it (cl[i] 1, u 0). The box spans cldx+15 to cldx+width+15
                        // because dx is his right edge.
                        for(int i=0;i<this.outer.cldx.length;i++)   {
                            g.drawImage(this.outer.cld,this.outer.cldx[i],this.outer.cldy[i],20);
                            if(this.outer.u==1){
                                if(this.outer.dx>=this.outer.cldx[i]+15 && this.outer.dx<=this.outer.cldx[i]+this.outer.cld.getWidth()+15 && this.outer.dy<=this.outer.cldy[i]+this.outer.cld.getHeight() && this.outer.dy>this.outer.cldy[i])
                                    this.outer.u = 2;
                            }
                            else if(this.outer.u==2){
                                if(this.outer.dx>=this.outer.cldx[i]+15 && this.outer.dx<=this.outer.cldx[i]+this.outer.cld.getWidth()+15 && this.outer.dy>this.outer.cldy[i]-20 && this.outer.dy<this.outer.cldy[i] && this.outer.cl[i]==0)
                                {
                                    this.outer.dy = this.outer.cldy[i] -30;
                                    this.outer.cl[i]=1;
                                    this.outer.u = 0;
                                }
                            }
                            if(this.outer.hit1==1 && this.outer.u==1)
                            {
                                this.outer.hit1=0;
                            }
                            // With hit1 clear, a jump releases both clouds, so a ride ends as soon
                            // as the jump starts.
                            if(this.outer.u==1 && this.outer.hit1==0)
                            {
                                this.outer.cl[i]=0;
                            }
                            // Standing on cloud i (dy exactly 30 above it) with his right edge
                            // outside cldx+12 to cldx+width+15 means he has walked off. fall is
                            // set, and he then drops 8 px a frame with movement keys blocked.
                            if((this.outer.dx<(this.outer.cldx[i]+12) || this.outer.dx>(this.outer.cldx[i]+this.outer.cld.getWidth()+15 )) && this.outer.dy== this.outer.cldy[i]-30 && this.outer.cl[i]==1)
                            {
                                this.outer.fall=1;
                            }
                        }
                        if (this.outer.fall==1)
                        {
                            this.outer.hit=1;
                            this.outer.dy+=8;
                        }
                        
                        // Falling past the bottom or passing 15 clouds ends the game, and Gameover
                        // tells the two apart by cldcnt.
                        if(this.outer.dy>this.outer.h || this.outer.cldcnt>=15)
                            this.outer.End(); 
                        break;
                }
                //***********************************CLIPPING**********************
                g.setClip(0,0,this.outer.w,this.outer.h);
                // Removes the stone clip from case 3, so the devil and HUD draw over the full
                // screen.
                g.clipRect(0,0,this.outer.w,this.outer.h); 
                // The devil is drawn by one of four branches per frame: on the ground and not
                // kneeling (running or standing), rising, falling, or kneeling.
                if(this.outer.u == 0 && this.outer.d == 0){
                    //**************************Running Devil***********************************
                    if(this.outer.r == 1 || this.outer.l == 1 ){
                        
                        // run cycles through 0 to 6, and run/2 picks dev[0] to dev[3]: run 0-1
                        // gives frame 0, 2-3 frame 1, 4-5 frame 2, and 6 frame 3.
                        this.outer.run = this.outer.run + 1;
                        if(this.outer.run > 6){
                            this.outer.run = 0;
                        }
                        // Anchor 24, TOP|RIGHT, puts dx at the sprite's right edge. dir 1 flips
                        // the sprite to face left.
                        if(this.outer.dir==0)
                            g.drawImage(this.outer.dev[(this.outer.run/2)],this.outer.dx,this.outer.dy,24);
                        else
                            dg.drawImage(this.outer.dev[(this.outer.run/2)],this.outer.dx,this.outer.dy,24,DirectGraphics.FLIP_HORIZONTAL);
                        
                        //**************************************STANDING DEVIL******************************************
                    }
                    else if(this.outer.r == 0 || this.outer.l == 0 ||
                            this.outer.hit1 == 1)
                    {
                        // Sinking in the pond. The first time he is at ground level, a 20 by 32
                        // clip box is fixed 30 px left of him and 5 px below him, and ht becomes
                        // 1. He is drawn only inside that box, so he disappears downward as dy
                        // grows.
                        if(this.outer.pos == 3 && this.outer.hit == 1)
                        {
                            if(this.outer.ht == 0)
                            {
                                if(this.outer.dy >= this.outer.h-this.outer.dev[0].getHeight()-5)
                                {
                                    this.outer.dx1=this.outer.dx-30;
                                    this.outer.dy2=this.outer.dy+5;
                                    this.outer.ht=1;
                                }
                            }
                            g.setClip(this.outer.dx1,this.outer.dy2,20,32);
                            g.drawImage(this.outer.dev[1],this.outer.dx,this.outer.dy,24);
                            g.setClip(0,0,this.outer.w,this.outer.h);
                        }
                        else
                        {
                            // shw is 0 outside a hit, so he always shows then. During a hit he
                            // shows only at shw 3 and 6, which makes him blink.
                            if(this.outer.shw % 3 == 0){
                                
                                if(this.outer.dir==0)
                                    g.drawImage(this.outer.dev[1],this.outer.dx,this.outer.dy,24);
                                else
                                    dg.drawImage(this.outer.dev[1],this.outer.dx,this.outer.dy,24,DirectGraphics.FLIP_HORIZONTAL);
                                
                            }
                        }
                    }
                }
                // clipRect with the full screen, after the resets above, leaves the clip covering
                // the whole canvas.
                g.clipRect(0,0,this.outer.w,this.outer.h); 
                //******************************jumping***********************
                if(this.outer.u == 1 && this.outer.d == 0){
                    
                    // In levels 1 and 2 the world keeps scrolling during a jump while RIGHT is
                    // held.
                    if(this.outer.lev <= 2){
                        // Over a volcano the jump rises 5 px a frame until it is more than 60 px
                        // above its start, dy1. From dy1 100 that takes 13 frames, to dy 35. Over
                        // other obstacles it stops past 40 px, which takes 9 frames, to dy 55.
                        if(this.outer.pos == 0){
                            if(this.outer.r == 1)    {
                                this.outer.bgx-=3;
                                this.outer.x-=3;}
                            this.outer.dy-=5;
                            if(this.outer.dy < this.outer.dy1-60) {
                                this.outer.u = 2;
                                // UP stores a new start height in dy1 before every jump.
                                this.outer.dy1=0;
                                
                            }
                            
                        }
                        else
                        {
                            if(this.outer.r == 1)  {
                                this.outer.bgx-=2;
                                this.outer.x-=2;}
                            this.outer.dy-=5;
                            if(this.outer.dy < this.outer.dy1-40) {
                                this.outer.u = 2;
                                this.outer.dy1=0;
                                
                            }
                        }
                        g.drawImage(this.outer.dev[4],this.outer.dx,this.outer.dy,24);
                    }else{
                        // Level 3 jumps must rise more than 65 px, which takes 14 frames and 70
                        // px. He moves 2 px a frame in the facing direction while that key is
                        // held.
                        if(this.outer.dir==0)
                        {
                            g.drawImage(this.outer.dev[4],this.outer.dx,this.outer.dy,24);
                            if(this.outer.r == 1 ) { 
                                this.outer.dx+=2;
                                if(this.outer.dx>this.outer.w)
                                    this.outer.dx=this.outer.w;
                            }
                        }else if(this.outer.dir==1)
                        {
                            dg.drawImage(this.outer.dev[4],this.outer.dx,this.outer.dy,24,DirectGraphics.FLIP_HORIZONTAL);
                            if(this.outer.l == 1 ) { 
                                this.outer.dx-=2;
                                if(this.outer.dx<this.outer.dev[0].getWidth())
                                    this.outer.dx=this.outer.dev[0].getWidth();
                            }}
                        
                        this.outer.dy-=5;
                        if(this.outer.dy < this.outer.dy1-65) {
                            this.outer.u = 2;
                            this.outer.dy1=0;
                            
                        }
                    }
                }
                //****************************gravity********************
                else if(this.outer.u == 2)
                {
                    // In levels 1 and 2 he falls 4 px a frame and lands on the ground row, where
                    // running stops.
                    if(this.outer.lev<= 2){
                        
                        this.outer.dy+=4;
                        if(this.outer.r == 1 )
                        {   this.outer.bgx-=2;
                        this.outer.x-=2;
                        }
                        if(this.outer.dy > this.outer.h-this.outer.dev[0].getHeight()-5)
                        {
                            this.outer.dy =this.outer.h-this.outer.dev[0].getHeight()-5;
                            this.outer.u = 0;
                            this.outer.r=0;
                        }
                    }else{
                        // In level 3 he falls 3 px a frame with no ground. Only landing on a cloud
                        // in case 6, or dropping past h, ends the fall.
                        this.outer.dy+=3;
                        if(this.outer.r == 1 ) { 
                            this.outer.dx+=2;
                            if(this.outer.dx>this.outer.w)
                                this.outer.dx=this.outer.w;
                        }
                        else if(this.outer.l == 1 ) { 
                            this.outer.dx-=2;
                            if(this.outer.dx<this.outer.dev[0].getWidth())
                                this.outer.dx=this.outer.dev[0].getWidth();
                        }
                    }
                    if(this.outer.dir==0)
                        g.drawImage(this.outer.dev[4],this.outer.dx,this.outer.dy,24);
                    if(this.outer.dir==1)
                        dg.drawImage(this.outer.dev[4],this.outer.dx,this.outer.dy,24,DirectGraphics.FLIP_HORIZONTAL);
                }
                //**************************kneel*******************
                if(this.outer.d == 1){
                    // dn counts kneeling frames. Frame 1 draws db1. Later frames draw db2 and set
                    // vis, which clears the hanging tree part in case 4.
                    this.outer.dn++;
                    if(this.outer.dn == 1)
                        g.drawImage(this.outer.db1,this.outer.dx,this.outer.dy,24);
                    else{
                        this.outer.vis=1;
                        g.drawImage(this.outer.db2,this.outer.dx,this.outer.dy,24);
                    }
                }
                
                // Levels 1 and 2 show lives and score, and anchor 24 right-aligns the score at
                // w-5.
                if(this.outer.lev<= 2){

                    g.setColor(255,255,255);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    g.drawString("Chances: "+this.outer.life, 5, 2, 20);
                    g.drawString("Graces:"+this.outer.score,this.outer.w-5, 2, 24);

                }else{
                    // Level 3 time drops by one per frame and ends the game at 0. At 80 ms a
                    // frame, 1200 frames is about 96 s, shown as 200 down to 0.
                    this.outer.tme--;
                    if(this.outer.tme<=0)
                        this.outer.End();
                    g.setColor(0,0,0);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

                    g.drawString("Time: "+this.outer.tme/6, 5, 2, 20);
                    // A bullet icon at x 110, with the count of clouds passed beside it.
                    g.drawImage(this.outer.bullet,110,1,24);
                    g.drawString(""+this.outer.cldcnt,112,2,20);
                }
                this.outer.time++;
                // After 1000 frames in level 1 or 2, about 80 s at the tick rate, the level ends.
                // time is held at 1000, hit 2 blocks the movement keys and enables FIRE, and the
                // whole screen is covered with the message.
                if(this.outer.time >= 1000 && (this.outer.lev==1 || this.outer.lev==2))
                {
                    this.outer.cnt=0;
                    this.outer.time=1000;
                    this.outer.hit=2;
                    g.setColor(0x660000);
                    g.fillRect(0,0, this.outer.w, this.outer.h);
                    g.setColor(255,255,255);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    
                    if(this.outer.lev==1)
                        g.drawString("Enter Purgatory!", this.outer.w/2, this.outer.h/2-40, 17);
                    else if(this.outer.lev==2){
                        g.drawString("Heaven's just around", this.outer.w/2, this.outer.h/2-40, 17);
                        g.drawString("the corner!", this.outer.w/2, this.outer.h/2-30, 17);
                    }
                    g.drawString("Press 5 for next level", this.outer.w/2, this.outer.h/2, 17);
                    // From here on RandomNum can also pick the pond and the tree, so level 2 has
                    // five obstacle kinds.
                    this.outer.pos1=5;
                    
                }
                
                //*********************************FIRE*****************************************
                if(this.outer.lev <= 2){
                    // Standing still with no hit counts frames. Running resets the count and moves
                    // the idle fire back above the screen.
                    if(this.outer.r == 0 && this.outer.hit == 0)
                    {
                        this.outer.cnt++;
                    }
                    else if(this.outer.r == 1 && this.outer.hit == 0)
                    {
                        this.outer.cnt=0;
                        this.outer.fy1=-this.outer.fre1.getHeight();
                    }
                    // After 50 still frames, 4 s at the tick rate, fire falls 12 px a frame onto
                    // the devil. Once its bottom passes dy, the hit sequence starts.
                    if(this.outer.cnt>=50){
                        this.outer.r = 0;
                        this.outer.hit = 1;
                        this.outer.fy1+=12;
                        if(this.outer.fy1 > this.outer.dy){
                            this.outer.pos=5;
                            
                        }
                        if(this.outer.fr) { 
                            // Anchor 40, BOTTOM|RIGHT, makes fy1 the fire's bottom edge.
                            g.drawImage(this.outer.fre,this.outer.dx-10,this.outer.fy1,40);
                            
                            this.outer.fr=false;
                        }
                        else {
                            g.drawImage(this.outer.fre1,this.outer.dx-10,this.outer.fy1,40);
                            
                            this.outer.fr=true;
                        }
                    }
                }
                // gamePaint stops at 2. scroll treats the canvas as hidden only after it has
                // painted at least twice since Intro cleared the count.
                this.outer.gamePaint++;
                if(this.outer.gamePaint>=2)
                    this.outer.gamePaint=2;
                
            }
        }
        /**
         * Movement keys act only with hit 0 and no pause, so they do nothing during hits, rides,
         * falls and the level-end screen.
         */
        public void keyPressed(int keyCode) {
            
            switch (this.getGameAction(keyCode)) {
                //***************************Runner*********************************************************
                case  RIGHT:
                    
                    if(this.outer.hit == 0 && !this.outer.checkPause){
                        
                        this.outer.dir=0;
                        this.outer.r = 1;
                        this.outer.l = 0;
                        this.outer.d =0;
                        
                    }
                    
                    break;

                //*****************************jump*****************************************************
                case  UP:
                    if(this.outer.hit == 0 && !this.outer.checkPause){
                        // He can jump only from standing (u 0). dy1 keeps the start height that
                        // the peak test measures from. Calling stop before play restarts the jump
                        // sound if it is still playing.
                        if(this.outer.u == 0) { 
                            this.outer.u = 1;
                            this.outer.dy1=this.outer.dy;
                            if(this.outer.sound==0)
                            {
                                this.outer.jump.stop();
                                this.outer.jump.play(1);
                            }
                        }
                        
                    }
                    
                    break;

                //***************************Runner*****************************************************
             case  LEFT:
                    if(this.outer.hit == 0 && !this.outer.checkPause){
                        // Moving left exists only in level 3. In levels 1 and 2 the world scrolls
                        // one way only.
                        if(this.outer.lev >2){   
                            this.outer.dir=1;
                            this.outer.l = 1;
                            this.outer.r = 0;
                            this.outer.d = 0;}
                    }
                    
                    break;

                //************************next level*****************************************************
                case  FIRE:
                    // FIRE advances a level only from the level-end screen, where hit is 2.
                    if(this.outer.hit == 2 && !this.outer.checkPause){
                        
                        if(this.outer.lev == 1)
                        {
                            // Level 2 restarts the 1000-frame clock, and RandomNum adds one grace
                            // for the cleared level.
                            this.outer.cnt=0;
                            this.outer.lev=2;
                            this.outer.time=0;
                            this.outer.hit=0;
                            this.outer.Init();this.outer.RandomNum();
                            
                        }
                        else if(this.outer.lev == 2)
                        {    
                            this.outer.hit=0;
                            this.outer.lev=3;
                            this.outer.bgx=0;
                            // Level 3 fixes pos at 6, the cloud case, and stands the devil on
                            // cloud 0, 30 px above it. time is not reset, but the 1000-frame check
                            // applies only to levels 1 and 2.
                            this.outer.pos=6;
                            this.outer.u=this.outer.r = this.outer.l = 0;
                            this.outer.cl[0]=1;
                            this.outer.dy=this.outer.cldy[0]-30;
                            
                            // Loads the cloud image and the level 3 background.
                            this.outer.Level();
                        }
                    }
                    
                    break;

                //************************kneel*****************************************************
                case  DOWN:
                    // Kneels and stops running. keyReleased ends the kneel when DOWN is released.
                    if(this.outer.hit == 0 && !this.outer.checkPause){
                        this.outer.d =1;
                        this.outer.r = 0;
                        
                    }
                    
                    break;

                default:
                    // Raw code -6 leaves for the menu with the game kept. game stays 1, so the
                    // menu offers Continue2play. Setting state 2 stops FieldMover from calling
                    // scroll.
                    if(keyCode==-6)
                    {
                        if(!this.outer.checkPause)
                        {
                            this.outer.gamePaint=0;
                            this.outer.state=2;
                            this.outer.display.setCurrent(this.outer.intro);
                        }
                        
                    }
                    // Raw code -7 toggles pause, and paint then draws only the banner.
                    if(keyCode == -7){
                        this.outer.checkPause = !this.outer.checkPause;
                        this.repaint();
                    }
            }
        }
        /**
         * Releasing a key clears its flag. While paused, releases are ignored, so a flag that was
         * set when pause began stays set.
         */
        public void keyReleased(int keyCode) {
            switch (this.getGameAction(keyCode)) {
                //************************************************************************************jump
                case  UP:
                    if(!this.outer.checkPause){
                        
                    }
                    
                    break;
                //*************************************************************************************left
                case  LEFT:
                    if(!this.outer.checkPause){
                        this.outer.l = 0;
                    }
                    
                    break;
                //*************************************************************************************right
                case   RIGHT:
                    
                    if(!this.outer.checkPause){
                        
                        this.outer.r =0;
                        
                    }
                    
                    break;
                //*********************************************************************************down
                case  DOWN:
                    if(!this.outer.checkPause){
                        // dn is cleared so the next kneel starts again from db1.
                        this.outer.dn = 0;
                        this.outer.d =0;
                        
                        
                    }
                    
                    break;
                    
            }
        }
        /**
         * Called from the timer thread on each tick while state is 10.
         */
        public void scroll() {
            
            // If the canvas has painted at least twice and is no longer shown, play pauses and
            // repaints stop. The player resumes with -7 once the canvas is back.
            if(!this.outer.gameCanvas.isShown() && this.outer.gamePaint==2){
                this.outer.checkPause = true;
                
            } 
            else {
                this.repaint();
            }
        }
    }
    /**
     * The timer task. On each 80 ms tick it chooses which screen to advance, based on state.
     */
    static class FieldMover
    extends TimerTask {
        private final DestinationHeaven outer;
        
        FieldMover(DestinationHeaven outer) {
            this.outer = outer;
        }
        
        public void run() {
            // State 10 means a game is running. Every other state, including 15, goes to Intro,
            // whose scroll1 only repaints when no branch applies.
            if (this.outer.state == 10) {
                this.outer.gameCanvas.scroll();
            } else {
                this.outer.intro.scroll1();
            }
        }
    }
    
    /**
     * Reads a sound resource into the shared buffer b and wraps a copy of the bytes read in a
     * Sound, with format argument 1.
     */
    public static Sound loadSound(MIDlet midlet, String path, byte[] b) {
        try {
            // getResourceAsStream returns null for a missing file. The read below then throws, and
            // the catch returns null.
            DataInputStream stream = new DataInputStream(midlet.getClass().getResourceAsStream(path));
            // One read call takes at most b.length (200) bytes and may take fewer, and only that
            // many bytes are copied. At end of stream read returns -1, and the negative array size
            // throws.
            byte[] data = new byte[stream.read(b)];
            System.arraycopy(b, 0, data, 0, data.length);
            Sound sound = new Sound(data, 1);
            stream.close();
            return sound;
        } catch (Exception e) {
            // Failures print a stack trace and fall through to return null, which leaves the
            // calling Sound field null.
            e.printStackTrace();
        }
        return null;
    }
    
}
