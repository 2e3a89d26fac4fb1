/*
 * Shows a drawing file full-screen and lets the user navigate it by touch, toggle layers, switch
 * layouts and render modes, and, depending on the mode extra, measure lengths and areas or add and
 * delete pen, text and cloud marks, all through static TeighaDWGJni calls. onCreate picks one of
 * three layouts, initialises the native side and opens the file on a background thread. On success
 * the toolbar listeners and layer list are set up on the main thread; failure and later events
 * travel as numbered arg1 codes through messageHandler. Raw touches pass first through
 * onTouchEvent, which handles navigation and pen strokes, then through the GestureDetector, whose
 * tap callbacks step measuring and marking forward using touchState and clickCount. The file is
 * closed and the library shut down in onDestroy only when the activity is finishing.
 */
package com.quatevik.cadview;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.opendesign.android.TeighaDWGJni;
import com.quatevik.cadviewer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import cad.CadFileSaver;

public class CADViewerDwgActivity extends Activity {

	/**
	 * Values for touchState. TOUCH_NONE, TOUCH_PAN, TOUCH_PINCH and TOUCH_ORBIT are entered and
	 * left inside onTouchEvent. The tool states from TOUCH_PEN on are entered only through toolbar
	 * buttons. They are left when the tool completes or on a double tap; the pen state also ends
	 * on finger up.
	 */
	public	final	static	int		TOUCH_NONE		=0;	// 未触摸状态
	public	final	static	int		TOUCH_PAN		=1;	// 平移状态
	public	final	static	int		TOUCH_PINCH		=2;	// 双触点：缩放
	public	final	static	int		TOUCH_ORBIT		=3;	// 轨道状态	
	public	final	static	int		TOUCH_PEN		=4;	// 画笔标注
	public	final	static	int		TOUCH_MARK_TEXT	=5;	// 文字标注；
	public	final	static	int		TOUCH_MARK_DEL	=6;	// 删除手写标注；
	public	final 	static 	int		TOUCH_CAL_LENGTH=7; // 距离量测
	public	final 	static 	int		TOUCH_CAL_AREA	=8;	// 多边形量测

	/**
	 * onCreate looks up only the buttons of the current mode's layout. The mark buttons stay null
	 * outside modes 1 and 2, the save button outside mode 1, and the measuring buttons in modes 1
	 * and 2. bindToolbarListeners therefore touches each group only in its own mode.
	 */
	public ImageView 	backButton;						// 返回按钮；
	public ImageView	saveButton;						// 保存修改后的标注按钮；
	public ImageView 	regenButton;					// 重生成；
	public ImageView 	layoutButton;					// 布局按钮；
	public ImageView 	fullScreenButton;				// 全视图按钮
	public ImageView 	layersButton;					// 图层工具栏入口按钮；
	public ImageView 	viewModeButton;					// 渲染模式按钮；
	public ImageView 	calLengthButton;				// 距离量测；
	public ImageView 	calAreaButton;					// 多边形量测；
	public ImageView 	markPenButton;					// 铅笔标注；
	public ImageView 	markDelButton;					// 删除手写标注；
	public ImageView 	markTextButton;					// 文字标注；
	public LinearLayout 	layersToolbar;				// 图层工具栏；
	public ListView 		layersListView;				// 图层工具栏列表；

	public CADViewerDwgView teighaView;				// 控件	
	public TextView 	drawingNameLabel;				// 标题栏标签；

	/**
	 * Created on the main thread in onCreate before the loading thread starts, so messages sent
	 * from that thread or from touch callbacks are handled on the main thread.
	 */
	public Handler messageHandler;
	public ProgressDialog			openingDialog,switchDialog;
	/**
	 * Set when a pen stroke ends or when a mode 1 text mark with non-empty text is added. The back
	 * button reads it to decide whether to prompt for saving. Only the OK button of the
	 * save-success dialog clears it.
	 */
	public boolean				markDirty=false;		// 标注编辑状态；
	/**
	 * True while the title and main toolbar are hidden. Each plain single tap flips it and calls
	 * setToolbarVisible with the opposite value.
	 */
	public boolean				toolbarToggled=false;	// 快捷工具条显隐状态；

	public boolean 				safeOpen=false;			// 当前文件是否允许安全打开；
	/**
	 * Index into the '|' separated layoutNames. The layout chooser preselects it, and it is
	 * updated when another entry is picked.
	 */
	public int 					layoutIndex=0;			// 当前文档的布局索引
	public int 					renderModeIndex=0;		// 当前视口渲染模式；
	/**
	 * Counts taps within the current tool and is reset to 0 whenever a tool button is pressed or a
	 * tool finishes. For example, cloud marking reads taps 1 and 2 as corners and tap 3 as the
	 * text position.
	 */
	public int 					clickCount=0;			// 标注计数
	/**
	 * Also decides which of the three content layouts onCreate inflates and which tool buttons get
	 * listeners.
	 */
	public int 					mode=0;					// 当前模式，0:查看，1:标注，2:云线；
	public String markUser="";							// 标注用户；
	public int markColor = 1;							// 标注颜色；
	public int touchState = TOUCH_NONE;							// 触控状态
	/**
	 * Pan and orbit move this point by each applied delta, so the next move sends only the newly
	 * added displacement.
	 */
	public PointF downPoint = new PointF();				// 鼠标按下时的位置
	public PointF midPoint = new PointF();				// 双触点连线的中点
	/**
	 * Overwritten on every second-finger down before a pinch reads it.
	 */
	public float pinchPrevDistance = 1;					// 双触点的间距
	public float rotatePrevAngle = 0;					// 前两个触点连线的方向，此处称它为旋转角度
	/**
	 * Filled with the first two pointers' positions when a second finger goes down, and cleared on
	 * down and up. Apart from that assignment only its null state is read, as the gate for
	 * three-finger rotation.
	 */
	public float[] pointerCoords = null;				// 触控事件时的坐标数据
	/**
	 * Time of the last down that started a pan or pen stroke. It becomes -1 once an orbit starts,
	 * so a third quick tap is not read as another double tap.
	 */
	public long lastTapTime = -1;						// 上一次点击的触控时刻，用于判断双击事件；
	public ListViewAdapter listViewAdapter = null;		// 图层查看的滚动列表；
	/**
	 * Built by readListViewData. Each map holds "layerName" and "layerState", with "1" for on and
	 * "0" for off. Both the adapter and the row click listener read it, and the listener also
	 * writes it.
	 */
	public List<Map<String, Object>> listViewData = null;	// 图层查看数据；
	
	public int			ttfToShx=0;				//	TTF字体转SHX类型;

	public GestureDetector gestureDetector;				// 手势侦测器

	// 标注变量
	public float markX1, markY1, markX2, markY2;		// 云线的第一点和第二点位置；

	// 工具栏动画；
	public Animator toolbarShowAnimator ,toolbarHideAnimator,toolbarAnimator ;

	//	图层查看窗口初始化；
	public final void initLayerState(){
		// Runs on the main thread after a successful open, because the adapter must be set on the
		// UI thread and the layout, render mode and layer queries need an open file.
		layoutNames = TeighaDWGJni.viewGetLayouts();
		layoutIndex = TeighaDWGJni.viewGetCurrLayout();
		renderModeIndex = TeighaDWGJni.viewGetRenderMode();
		// Must come before the adapter is created, since its getCount reads this listViewData
		// field.
		listViewData = readListViewData();
		listViewAdapter = new ListViewAdapter(this);
		layersListView.setAdapter(listViewAdapter);
	}
	// 初始化
	@Override
	public void onCreate( Bundle savedInstanceState ){
		super.onCreate( savedInstanceState );
		// Every setting arrives through intent extras. Of these, only file, name, mode, markuser,
		// markcolor, safeopen and ttfToShx are kept beyond this method.
		Bundle extras = getIntent().getExtras();
		filePath = extras.getString("file");
		String fileName = extras.getString("name");
		
        mode = extras.getInt("mode");
        markUser = extras.getString("markuser");
        markColor = extras.getInt("markcolor");
        boolean isViewMode = extras.getBoolean("IsViewMode");
        safeOpen = extras.getBoolean("safeopen");
        ttfToShx = extras.getInt("ttfToShx");
        String viewMarkUrl= extras.getString("ViewMarkUrl");
        String addMarkUrl = extras.getString("AddMarkUrl"); 
        String delMarkUrl = extras.getString("DelMarkUrl"); 
        String extentData = extras.getString("ExtentData"); 
        
		// 定义界面
		if( mode == 2 ){
			// Mode 2 inflates the cloud layout with text and delete buttons. Mode 1 inflates the
			// marker layout, which adds pen and save buttons. Any other value inflates the plain
			// view layout with the two measuring buttons.
			setContentView( R.layout.dwg_cloud );
			markTextButton = (ImageView) findViewById( R.id.markTextButton );
			markDelButton = (ImageView) findViewById( R.id.markDelButton );
		}else if( mode == 1 ){
			setContentView( R.layout.dwg_marker );
			markPenButton = (ImageView) findViewById( R.id.markPenButton );
			markTextButton = (ImageView) findViewById( R.id.markTextButton );
			markDelButton = (ImageView) findViewById( R.id.markDelButton );
			saveButton = (ImageView)findViewById(R.id.save_Button);
		}else{
			setContentView( R.layout.dwg_view );
			calLengthButton = (ImageView) findViewById( R.id.full_calLength );
			calAreaButton = (ImageView) findViewById( R.id.full_calArea );
		}

		titleFrame = (FrameLayout)findViewById(R.id.id_title);
		mainToolbarFrame = (FrameLayout)findViewById( R.id.mainToolbarFrame );
		teighaView = (CADViewerDwgView) findViewById( R.id.teigha_view );
		fullScreenButton = (ImageView) findViewById( R.id.full_screenButton );
		regenButton = (ImageView) findViewById( R.id.mainRegenButton );
		backButton = (ImageView)findViewById(R.id.back_Button);

		toolbarScrollView = (HorizontalScrollView) findViewById( R.id.mainToolbarScrollView );
		drawingNameLabel = (TextView) findViewById( R.id.drawing_name );
		layersButton = (ImageView) findViewById( R.id.mainLayersButton );
		layersToolbar = (LinearLayout) findViewById( R.id.toolbar_layers );
		layersListView = (ListView) findViewById( R.id.lvLayers );
		layoutButton = (ImageView) findViewById( R.id.mainLayoutButton );
		viewModeButton = (ImageView) findViewById( R.id.mainViewModeButton );

		// Touch events reach this detector only through the return line of onTouchEvent. Its
		// listener reads and changes this activity's touchState.
		gestureDetector = new GestureDetector( this, new GestureListener(this) );

		// 初始化 Teigha 库
		TeighaDWGJni.init(CadFileSaver.fontDir);

		// Hands the view this activity before the file is opened.
		teighaView.setDwgView( this );
		switchDialog = null;
		toolbarToggled = false;

		// 设置此刻的标题栏名字，并开始异步加载文件；
		drawingNameLabel.setText( fileName );
		String openingMsg = getString( R.string.mes_opening ) + " " + fileName + " ...";
		// Indeterminate and not cancelable, so it stays up until dismissOpeningDialog is called.
		// The load-error branch of the handler is one caller.
		openingDialog = ProgressDialog.show( this, "", openingMsg, true, false );

		// 初始化一个消息处理程序：
		messageHandler = new Handler(){
			@Override
			public void handleMessage( Message msg ){
				// Dispatch on msg.arg1. 119: the load failed, so show an error and finish on OK.
				// 120: requestRender. 121: ask whether to save changed marks, then finish. 122:
				// end the measuring cross and render. 123: do nothing. Any other value, such as
				// the 0 sent after a successful load, calls redraw.
				if (msg.arg1 == 119){
					// 加载错误；
					dismissOpeningDialog();					
					// OK finishes the activity, so a file that fails to open never gets toolbar
					// listeners.
					new AlertDialog.Builder(CADViewerDwgActivity.this)
						.setTitle(R.string.ask_notice)
						.setMessage(R.string.mes_openerr)
						.setNeutralButton(R.string.ask_ok, 
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								CADViewerDwgActivity.this.finish();
							}
						}).show();
				}else if (msg.arg1 == 120){
					// 重绘；
					teighaView.requestRender();
				}else if( msg.arg1 == 121 ){					
					//	询问是否保存当前文件；
					new AlertDialog.Builder(CADViewerDwgActivity.this)
							.setTitle("询问")
							.setMessage("文件已被修改，是否保存？")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// A failed save keeps the activity open, so the marks are not lost.
									dialog.dismiss();
									if( !TeighaDWGJni.saveDwg() ){
										Toast.makeText( getApplicationContext(), "保存失败", Toast.LENGTH_SHORT ).show();
										return;
									}
									CADViewerDwgActivity.this.finish();
								}
							})
							.setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									// Cancel finishes without calling saveDwg, so unsaved marks
									// are dropped.
									CADViewerDwgActivity.this.finish();
								}
							}).show();
				}else if(msg.arg1 == 122){
					// 结束量测；
					TeighaDWGJni.crossEnd();
					teighaView.requestRender();
				}else if (msg.arg1==123){
					// 此号码不进行任何操作；
				}else{
					// 其他消息：在主线程中刷新；
					teighaView.redraw();
				}
			}
		};

		// 实际加载：
		(new Thread(new Runnable(){
			@Override
			public void run(){
				// Calls openSafe instead of open when the safeopen extra was true. A false return
				// from either sends code 119.
				if( safeOpen ? TeighaDWGJni.openSafe(filePath) : TeighaDWGJni.open(filePath) ){
					// Both tasks are posted to the main thread in this order, ahead of the redraw
					// message. No toolbar button has a listener until the file has opened.
					runOnUiThread( CADViewerDwgActivity.this::bindToolbarListeners );
					runOnUiThread( CADViewerDwgActivity.this::initLayerState );
					// 云线模式下，显示示例批注：
					if( mode == 2 ){
						// Runs on this loading thread, not on the main thread.
						showSampleCloudText();
					}
					// An arg1 of 0 matches no numbered code in the handler, so it falls into the
					// default branch and calls redraw on the main thread.
					messageHandler.sendEmptyMessage( 0 );
				}else{
					Message msg = Message.obtain();
					msg.arg1 = 119;
					messageHandler.sendMessage( msg );
				}
			}
		})).start();
	}

	// 结束时：
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Native teardown happens only when the activity is really finishing, so a destroy for a
        // configuration change keeps the file open. The view is released first, then the file is
        // closed, and then finit undoes the init from onCreate.
        if(isFinishing()){
            teighaView.release();
            // 文件关闭：
            TeighaDWGJni.close();
            TeighaDWGJni.finit();
        }
    }

    // 隐藏时 ( 如按Home键 ) 和显示时；
	@Override
	public void onPause(){ // 隐藏时
		super.onPause();        
	}
    @Override
    public void onResume(){ // 显示时
        super.onResume();        
    }

	// 按钮绑定事件；
	public final void bindToolbarListeners(){

		// 返回：若标注已修改则询问是否保存
		backButton.setOnClickListener( new View.OnClickListener(){
			@Override
			public void onClick( View v ){
				if( markDirty ){
					Message msg = Message.obtain();
					msg.arg1 = 121;
					messageHandler.sendMessage( msg );
				}else{
					CADViewerDwgActivity.this.finish();
				}
			}
		} );

		// 布局切换
		layoutButton.setOnClickListener( new View.OnClickListener(){
			@Override
			public void onClick( View v ){
				// 当前提示框初始化
				StringTokenizer st = new StringTokenizer( layoutNames, "|" );
				String[] layoutArr = new String[st.countTokens()];
				int j = 0;
				while( st.hasMoreTokens() ){
					layoutArr[j] = st.nextToken();
					j++;
				}
				new AlertDialog.Builder(CADViewerDwgActivity.this)
					.setIcon( android.R.drawable.ic_dialog_info )
					.setSingleChoiceItems( layoutArr, layoutIndex, 
					new DialogInterface.OnClickListener(){
						@Override
						public void onClick( DialogInterface dialog, int which ){
							// The index is stored before the native switch so the next chooser
							// preselects it. The progress dialog stays until dismissSwitchDialog
							// is called.
							layoutIndex = which;
							dialog.dismiss();
							switchDialog = ProgressDialog.show( CADViewerDwgActivity.this, "", "正在切换...", true, false );
							TeighaDWGJni.viewSetLayout( layoutIndex );
							teighaView.onLayoutChanged();
						}
					}).setNegativeButton( R.string.ask_cancel, null ).show();
			}
		} );

		// 整视图；
		fullScreenButton.setOnClickListener( new View.OnClickListener(){
			@Override
			public void onClick( View v ){
				// 整视图；
				TeighaDWGJni.viewExtent();
			}
		} );

		// 重生成：
		regenButton.setOnClickListener( new View.OnClickListener(){
			@Override
			public void onClick( View v ){
				TeighaDWGJni.viewRegen();
			}
		} );

		// 图层工具栏显隐
		layersButton.setOnClickListener( new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// The button's selected flag doubles as the open state of the layer panel.
				// setToolbarVisible clears it when hiding the toolbar.
				if( layersButton.isSelected() ){
					layersToolbar.setVisibility( FrameLayout.GONE );
					layersButton.setSelected( false );
				}else{
					layersToolbar.setVisibility( FrameLayout.VISIBLE );
					layersButton.setSelected( true );
				}
			}
		} );

		// 图层工具栏双向选择
		layersListView.setOnItemClickListener( new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick( AdapterView<?> adapter, View view, int position, long id ){
				// The layer name is read back from the row's label, so the native call uses the
				// text that getView last bound to this row.
				String layerName = ((TextView) view.findViewById( R.id.layerNameLbl )).getText().toString();
				ImageView iv_state = (ImageView) view.findViewById( R.id.layerState );
				// 初始状态为"打开"，点击状态后，需要为"关闭"；
				if( iv_state.isSelected() ){
					// 关闭图层；
					iv_state.setSelected( false );
					// The backing map is updated together with the icon, so a recycled row that
					// getView redraws shows the same state. The native layer then follows, with 0
					// for off and 1 for on.
					listViewData.get( position ).put( "layerState", "0" );
					// 修改底层的图层状态为"关闭"；
					TeighaDWGJni.viewSetLayer( layerName, 0 );
				}else{
					// 打开图层；
					iv_state.setSelected( true );
					listViewData.get( position ).put( "layerState", "1" );
					// 修改底层的图层状态为"打开"；
					TeighaDWGJni.viewSetLayer( layerName, 1 );
				}
			}
		} );

		// 渲染模式切换
		viewModeButton.setOnClickListener( new View.OnClickListener(){
			@Override
			public void onClick( View v ){
				// The chosen position is passed to viewSetRenderMode unchanged, so the order of
				// viewmode_items decides which mode each entry sets.
				String[] renderModeArr = getResources().getStringArray( R.array.viewmode_items );
				new AlertDialog.Builder(CADViewerDwgActivity.this)
				.setSingleChoiceItems( renderModeArr, renderModeIndex, 
						new DialogInterface.OnClickListener(){
					@Override
					public void onClick( DialogInterface dialog, int which ){
						renderModeIndex = which;
						dialog.dismiss();
						// 进行渲染模式切换
						TeighaDWGJni.viewSetRenderMode( renderModeIndex );
					}
				}).setNegativeButton( R.string.ask_cancel, null ).show();
			}				
		} );

		// 按模式绑定标注或量测按钮
		if( mode == 2 ){// 云线

			// 文字标注按钮
			markTextButton.setOnClickListener( new View.OnClickListener(){
				@Override
				public void onClick( View v ){
					// Pressing a tool button resets clickCount so tap counting starts fresh.
					// markSetInfo gives the native side the user and colour before any mark is
					// placed.
					touchState = TOUCH_MARK_TEXT;
					clickCount = 0;
					markTextButton.setSelected( true );
					markDelButton.setSelected( false );
					TeighaDWGJni.markSetInfo( markUser, markColor );
					Toast toast = Toast.makeText( getApplicationContext(), "请指定云线第一点位置", Toast.LENGTH_SHORT );
					toast.show();
				}
			} );

			// 手写删除集合按钮
			markDelButton.setOnClickListener( new View.OnClickListener(){
				@Override
				public void onClick( View v ){
					// Delete is one-shot: the next confirmed single tap deletes the mark under it
					// and returns to TOUCH_NONE.
					touchState = TOUCH_MARK_DEL;
					clickCount = 0;
					markTextButton.setSelected( false );
					markDelButton.setSelected( true );
				}
			} );
		}else if( mode == 1 ){// 标注按钮

			// 手写标注按钮
			markPenButton.setOnClickListener( new View.OnClickListener(){
				@Override
				public void onClick( View v ){
					// The pen state ends on the next finger up in onTouchEvent, so each press of
					// this button records one stroke.
					touchState = TOUCH_PEN;
					clickCount = 0;
					markTextButton.setSelected( false );
					markPenButton.setSelected( true );
					markDelButton.setSelected( false );
					TeighaDWGJni.markSetInfo( markUser, markColor );
				}
			} );

			// 文字标注按钮
			markTextButton.setOnClickListener( new View.OnClickListener(){
				@Override
				public void onClick( View v ){
					touchState = TOUCH_MARK_TEXT;
					clickCount = 0;
					markPenButton.setSelected( false );
					markTextButton.setSelected( true );
					markDelButton.setSelected( false );
					TeighaDWGJni.markSetInfo( markUser, markColor );
					Toast toast = Toast.makeText( getApplicationContext(), "请指定标注位置", Toast.LENGTH_SHORT );
					toast.show();
				}
			} );

			// 手写删除集合按钮
			markDelButton.setOnClickListener( new View.OnClickListener(){
				@Override
				public void onClick( View v ){
					touchState = TOUCH_MARK_DEL;
					clickCount = 0;
					markPenButton.setSelected( false );
					markTextButton.setSelected( false );
					markDelButton.setSelected( true );
				}
			} );

			// 保存按钮
			saveButton.setOnClickListener(new View.OnClickListener() {	
					@Override  
					public void onClick(View v) {  
						// On failure nothing is shown and markDirty stays set. On success
						// markDirty is cleared only when the dialog's OK is pressed.
						boolean result = TeighaDWGJni.saveDwg();				
						if (result){
							// 保存成功，弹框确定后重置修改标志；
							new AlertDialog.Builder(CADViewerDwgActivity.this)
								.setTitle(R.string.ask_notice)
								.setMessage(R.string.mes_saveok)
								.setNeutralButton(R.string.ask_ok, 
								new DialogInterface.OnClickListener() {
									@Override  
									public void onClick(DialogInterface dialog, int which) {
										markDirty	=	false;
									}
								}).show();
						}
					}
				}); 			
		}else{// 距离量测按钮和平面量测按钮
	
			//	距离量测
			calLengthButton.setOnClickListener( new View.OnClickListener(){
				@Override
				public void onClick( View v ){
					// Each measuring button deselects the other, so only one measuring tool shows
					// as active.
					touchState = TOUCH_CAL_LENGTH;
					clickCount = 0;
					calAreaButton.setSelected( false );
					calLengthButton.setSelected( true );
					Toast toast = Toast.makeText( getApplicationContext(), "请指定第一点位置", Toast.LENGTH_SHORT );
					toast.show();
				}
			} );

			//	平面面积量测
			calAreaButton.setOnClickListener( new View.OnClickListener(){
				@Override
				public void onClick( View v ){
					touchState = TOUCH_CAL_AREA;
					clickCount = 0;
					calLengthButton.setSelected( false );
					calAreaButton.setSelected( true );
					Toast toast = Toast.makeText( getApplicationContext(), "请指定第一点位置", Toast.LENGTH_SHORT );
					toast.show();
				}
			} );

		}		
	}

	// 隐藏载入等待框
	public void dismissOpeningDialog(){
		// openingDialog is created in onCreate before any message can reach the handler that calls
		// this.
		openingDialog.dismiss();
	}
	// 隐藏布局切换等待框
	public void dismissSwitchDialog(){
		// switchDialog is set to null in onCreate and created only on a layout switch, so this may
		// run when no dialog is showing.
		if( switchDialog != null ){
			switchDialog.dismiss();
		}
	}

	// 文件路径，工具栏对象等；
	public String 				filePath, layoutNames;
	public FrameLayout			titleFrame;
    public FrameLayout			mainToolbarFrame;
    public HorizontalScrollView toolbarScrollView;

	// 供子类重写：删除标注后的回调
	public void onMarkDeleted( int markTextId ){

	}
	
	// 供子类重写：添加云线批注后的回调
	public void onCloudTextAdded( String txt, String clrTxt ){
		
	}
	
	/**
	 * Called only from the loading thread, in cloud mode, after a successful open. It joins a
	 * fixed '|' separated string built in two parts and passes it, with the caption, 1000 and the
	 * screen height in pixels, to markCloudTextByInfo.
	 */
	public void showSampleCloudText(){
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics( dm );
		String smpData="7839.289,-2366.743,0.000|9181.454,-4153.951,0.000|803.961|1|";
		smpData=smpData+"4412.127,-3425.186,0.000|7839.289,-2366.743,0.000";
		TeighaDWGJni.markCloudTextByInfo( "测试批注", smpData, 1000, dm.heightPixels );
	}

	// 手势侦测
	public class GestureListener extends GestureDetector.SimpleOnGestureListener{
		public GestureListener( Context context ){
		}

		// 双击：结束平面量测并计算面积；
		@Override
		public boolean onDoubleTapEvent( MotionEvent e ){
			// The detector can call this for each event of the second tap. The area block runs
			// once, because the reset below moves touchState off TOUCH_CAL_AREA on the first call.
			// The area comes from the points given through crossFirst, crossNext and crossClosed,
			// formatted with two decimals.
			if( touchState == TOUCH_CAL_AREA ){
				float x = e.getX();
				float y = e.getY();
				calAreaButton.setSelected( false );
				// A double tap produces no onSingleTapConfirmed, so its position enters through
				// crossClosed rather than crossNext.
				TeighaDWGJni.crossClosed( x, y );
				float area = TeighaDWGJni.calcArea( 0, 0 );
				String Msg = String.format( "所选区域面积为：%.2f", area );
				Toast toast = Toast.makeText( getApplicationContext(), Msg, Toast.LENGTH_LONG );
				toast.show();
			}

			// A double tap clears any tool state, not only area measuring, but not the orbiting that
			// the double tap itself starts.
			if( touchState != TOUCH_ORBIT ){
				touchState = TOUCH_NONE;
				clickCount = 0;
			}
			return false;
		}

		// 单击确认：按触控状态处理量测、标注或工具栏的显隐；
		@Override
		public boolean onSingleTapConfirmed( MotionEvent e ){

			if( touchState == TOUCH_MARK_DEL ){
				touchState = TOUCH_NONE;
				clickCount = 0;
				markDelButton.setSelected( false );

				// 删除选中的标注
				int	markTextId = TeighaDWGJni.markDel( e.getX(), e.getY() );
				if( markTextId >= 0 ){
					
					if( mode == 2 ){
						// 云线删除时候：
						onMarkDeleted( markTextId );
					}

					Message msg = Message.obtain();
					msg.arg1 = 120;
					messageHandler.sendMessage( msg );
				}else{
					Toast toast = Toast.makeText( getApplicationContext(), "没有选中标注实体！", Toast.LENGTH_SHORT );
					toast.show();
				}
			}else if( touchState == TOUCH_CAL_LENGTH ){
				// Length takes two taps. Tap 1 sets the first point. Tap 2 adds the second point,
				// ends the tool and shows calcLength with two decimals, so 1234.5678 shows as
				// 1234.57.
				clickCount++;
				if( clickCount == 1 ){
					float x = e.getX();
					float y = e.getY();
					TeighaDWGJni.crossFirst( x, y );
					Toast toast = Toast.makeText( getApplicationContext(), "请指定第二点位置", Toast.LENGTH_SHORT );
					toast.show();
				}else{
					float x = e.getX();
					float y = e.getY();
					TeighaDWGJni.crossNext( x, y );					
					touchState = TOUCH_NONE;
					clickCount = 0;
					calLengthButton.setSelected( false );
					float L = TeighaDWGJni.calcLength( x, y );
					String Msg = String.format( "两点之间的长度为：%.2f", L );
					Toast toast = Toast.makeText( getApplicationContext(), Msg, Toast.LENGTH_LONG );
					toast.show();
				}
			}else if( touchState == TOUCH_CAL_AREA ){
				// Area starts on the first tap, and every later tap adds a vertex with no limit.
				// Only a double tap ends it.
				clickCount++;
				if( clickCount == 1 ){
					float x = e.getX();
					float y = e.getY();
					TeighaDWGJni.crossFirst( x, y );
					Toast toast = Toast.makeText( getApplicationContext(), "请指定下一个点位置，双击结束", Toast.LENGTH_SHORT );
					toast.show();
				}else{
					float x = e.getX();
					float y = e.getY();
					TeighaDWGJni.crossNext( x, y );
				}
			}else if( touchState == TOUCH_MARK_TEXT && mode == 1 ){
				// Mode 1 text marks take two taps. The first is the anchor, drawn as a cross and
				// passed to markTextFirst. The second is the text position; the state is reset
				// before the input dialog opens, so further taps do not reach this branch.
				clickCount++;
				if( clickCount == 1 ){
					float x = e.getX();
					float y = e.getY();
					TeighaDWGJni.markCross( x, y );
					TeighaDWGJni.markTextFirst( x, y );
					Toast toast = Toast.makeText( getApplicationContext(), "请指定信息显示位置", Toast.LENGTH_SHORT );
					toast.show();
				}else{
					float x = e.getX();
					float y = e.getY();
					touchState = TOUCH_NONE;
					clickCount = 0;
					markTextButton.setSelected( false );
					TeighaDWGJni.markCross( x, y );
					// 输入标注文字：
					final EditText s = new EditText( CADViewerDwgActivity.this );
					new AlertDialog.Builder(CADViewerDwgActivity.this)
						.setTitle( "文字标注" )
						.setView( s )
						.setPositiveButton( "确定", 
						new DialogInterface.OnClickListener(){
							@Override
							public void onClick( DialogInterface dialog, int which ){
								String strText = s.getText().toString();
								// Empty text adds no mark and leaves markDirty unchanged. The
								// crosses are cleared and a render requested in either case. The
								// screen height in pixels goes in as descriptionHeight.
								if( !strText.isEmpty() ){
									// 显示原文
									DisplayMetrics dm = new DisplayMetrics();
									getWindowManager().getDefaultDisplay().getMetrics( dm );
									float descriptionHeight = dm.heightPixels;
									TeighaDWGJni.markTextSecond( strText, x, y, descriptionHeight );									
									markDirty = true;
								}
								TeighaDWGJni.markCrossClear();
								Message msg = Message.obtain();
								msg.arg1 = 120;
								messageHandler.sendMessage( msg );
							}
						})
						.setNegativeButton( "取消", 
						new DialogInterface.OnClickListener(){
							@Override
							public void onClick( DialogInterface dialog, int which ){
								TeighaDWGJni.markCrossClear();
								dialog.dismiss();
							}
						}).show();
				}
			}else if( touchState == TOUCH_MARK_TEXT && mode == 2 ){
				// Mode 2 cloud marks take three taps: two corners kept in markX1, markY1, markX2
				// and markY2, then the text position. markX2 and markY2 are passed twice to
				// markCloudText, ahead of the text position and the fixed arguments.
				clickCount++;
				if( clickCount == 1 ){
					markX1 = e.getX();
					markY1 = e.getY();
					TeighaDWGJni.markCross( markX1, markY1 );
					Toast toast = Toast.makeText( getApplicationContext(), "请指定云线第二点位置", Toast.LENGTH_SHORT );
					toast.show();
				}else if( clickCount == 2 ){
					markX2 = e.getX();
					markY2 = e.getY();
					TeighaDWGJni.markCross( markX2, markY2 );
					Toast toast = Toast.makeText( getApplicationContext(), "请指定批注文字位置", Toast.LENGTH_SHORT );
					toast.show();
				}else{
					float x = e.getX();
					float y = e.getY();
					touchState = TOUCH_NONE;
					clickCount = 0;
					markTextButton.setSelected( false );
					TeighaDWGJni.markCross( x, y );
					// 注册文字標注事件：
					final EditText s = new EditText( CADViewerDwgActivity.this );
					new AlertDialog.Builder(CADViewerDwgActivity.this)
						.setTitle( "文字标注" )
						.setView( s )
						.setPositiveButton( "确定", 
						new DialogInterface.OnClickListener(){
							@Override
							public void onClick( DialogInterface dialog, int which ){
								String strText = s.getText().toString();
								if( !strText.isEmpty() ){
									// 显示原文
									DisplayMetrics dm = new DisplayMetrics();
									getWindowManager().getDefaultDisplay().getMetrics( dm );
									float descriptionHeight = dm.heightPixels;
									String markInfo = TeighaDWGJni.markCloudText( strText, markX1, markY1, markX2, markY2, markX2, markY2, x, y, 0, -1, 11, descriptionHeight );
									// The string returned by markCloudText goes to
									// onCloudTextAdded and is also shown as a toast.
									onCloudTextAdded( strText, markInfo );
									// 显示返回值
									Toast toast = Toast.makeText( getApplicationContext(), markInfo, Toast.LENGTH_SHORT );
									toast.show();
								}
								TeighaDWGJni.markCrossClear();
								Message msg = Message.obtain();
								msg.arg1 = 120;
								messageHandler.sendMessage( msg );
							}
						})
						.setNegativeButton( "取消", 
						new DialogInterface.OnClickListener(){
							@Override
							public void onClick( DialogInterface dialog, int which ){
								TeighaDWGJni.markCrossClear();
								dialog.dismiss();
							}
						}).show();
				}
			}else{//	视图状态下，切换工具栏的显示与隐藏；
				// Reached in viewing states, because touchState is back to TOUCH_NONE after the
				// finger up. The tap count is reset here as well.
				if( toolbarToggled ){
					toolbarToggled = false;setToolbarVisible( true );
				}else{
					toolbarToggled = true;	setToolbarVisible( false );
				}
				clickCount = 0;
			}
			return false;
		}
	}
	
	// 将快捷栏设定为既定状态；
	public final void setToolbarVisible( boolean isVisible ){
		// Hiding also closes an open layer panel and deselects its button, so showing the toolbar
		// again starts with the panel closed.
		if( isVisible ){
			titleFrame.setVisibility( FrameLayout.VISIBLE );
		    mainToolbarFrame.setVisibility( FrameLayout.VISIBLE );
		}else{
			titleFrame.setVisibility( FrameLayout.GONE );
		    mainToolbarFrame.setVisibility( FrameLayout.GONE );
		    if( layersButton.isSelected() ){layersToolbar.setVisibility( FrameLayout.GONE ); 	layersButton.setSelected( false );}
		}
	}
	
	// 用户手势侦测
	@Override
	public boolean onTouchEvent( MotionEvent event ){
		// The action is masked so extra fingers going down or up match the pointer cases whatever
		// their index bits.
		int eventAction = event.getAction();
		switch( eventAction & MotionEvent.ACTION_MASK ){
			case MotionEvent.ACTION_DOWN:{
				long currTime = System.currentTimeMillis();
				// 记录鼠标的位置
				downPoint.set( event.getX(), event.getY() );
				// 侦测双击事件
				if( touchState == TOUCH_PEN ){
					// 画笔标注
					TeighaDWGJni.penDown( event.getX(), event.getY() );
					pointerCoords = null;
					lastTapTime = currTime;
				}else if( touchState == TOUCH_MARK_DEL || touchState == TOUCH_MARK_TEXT || touchState == TOUCH_CAL_LENGTH || touchState == TOUCH_CAL_AREA ){
					// 由于删除、文字标注、量测等操作都在gestureDetector中注册了，在此不再需要判断是否为双击事件；
				}else{
					// An orbit starts on a second down within 250 ms of the last, only from
					// TOUCH_NONE and only when viewCanRotate is true. Example: downs at 1000 ms
					// and 1180 ms. The first pans, and its up returns to TOUCH_NONE. The second
					// comes 180 ms later and orbits until the next up.
					if( currTime - lastTapTime < 250 && touchState == TOUCH_NONE && TeighaDWGJni.viewCanRotate() ){
						// 双击事件
						touchState = TOUCH_ORBIT;
						lastTapTime = -1;
					}else{
						touchState = TOUCH_PAN;
						lastTapTime = currTime;
					}
					pointerCoords = null;
				}
				break;
			}
			case MotionEvent.ACTION_MOVE:{
				// 鼠标按下状态
				if( touchState == TOUCH_PAN ){
					// 平移
					float dx = event.getX() - downPoint.x;
					float dy = event.getY() - downPoint.y;
					TeighaDWGJni.viewTranslate( dx, dy );
					downPoint.x += dx;
					downPoint.y += dy;
				}else if( touchState == TOUCH_ORBIT ){
					// 视图旋转
					float dx = event.getX() - downPoint.x;
					float dy = event.getY() - downPoint.y;
					DisplayMetrics dm = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics( dm );
					float density = dm.density;
					// Orbit turns half a degree per density-independent pixel. For example,
					// density 2 and dx 180 px give 45 degrees, about 0.785 radians.
					TeighaDWGJni.viewOrbit( (float) Math.toRadians( dx / density / 2 ), (float) Math.toRadians( dy / density / 2 ) );
					downPoint.x += dx;
					downPoint.y += dy;
				}else if( touchState == TOUCH_PINCH ){
					// 缩放
					float pinchDistance = computePinchDistance( event );
					// 防呆处理
					if( pinchDistance > 10 ){
						// Scale is the ratio to the last applied distance: 200 then 220 px gives
						// 1.1, and 220 then 198 gives 0.9. Distances of 10 px or less are skipped
						// and leave pinchPrevDistance unchanged.
						TeighaDWGJni.viewScale( pinchDistance / pinchPrevDistance );
						// 缓存当前双触点间距，供下次重绘时候比较是否发生缩放；
						pinchPrevDistance = pinchDistance;
					}
				}else if( touchState == TOUCH_PEN ){
					// 画笔标注
					TeighaDWGJni.penMove( event.getX(), event.getY() );					
				}
				// Rotation runs only when a pointer down has set pointerCoords and exactly three
				// fingers are down. It can run in the same move as a pinch.
				if( pointerCoords == null || event.getPointerCount() != 3 ){
					break;
				}
				// 3点触控，旋转方向；
				{
					// 计算旋转角度
					float rotateAngle = computeRotationAngle( event );
					// 与上次角度之差
					float difference = rotateAngle - rotatePrevAngle;
					// 旋转
					if( TeighaDWGJni.viewCanRotate() ){
						// The angle change since the last move is turned into radians.
						// rotatePrevAngle is updated even when viewCanRotate is false.
						TeighaDWGJni.viewRotate( (float) Math.toRadians( difference ) );
					}
					// 缓存当前旋转角度，供下次比较是否发生旋转
					rotatePrevAngle = rotateAngle;
				}
				break;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:{
				// 画笔标注的空闲处理；
				if( touchState == TOUCH_PEN ){
					// Any finger up ends a pen stroke, marks the document dirty and asks the
					// handler for a render.
					TeighaDWGJni.penUp( event.getX(), event.getY() );
					touchState = TOUCH_NONE;
					markPenButton.setSelected( false );
					markDirty	=	true;
					Message msg = Message.obtain();
					msg.arg1 = 120;
					messageHandler.sendMessage( msg );
				}else if( touchState == TOUCH_MARK_TEXT ){
					// 文字标注：
				}else if( touchState == TOUCH_MARK_DEL ){
					// 手写删除：
				}else if( touchState == TOUCH_CAL_LENGTH ){
					// 距离量测
				}else if( touchState == TOUCH_CAL_AREA ){
					// 平面量测
				}else{
					// Navigation states end on any up, including one of two pinching fingers, so
					// the remaining finger does not pan until a new down.
					touchState = TOUCH_NONE;	
				}
				// Clearing this stops three-finger rotation until the next pointer down.
				pointerCoords = null;
				break;
			}
			// 多点触控，双触点参数的计算；
			case MotionEvent.ACTION_POINTER_DOWN:{
				// 计算双触点间距
				pinchPrevDistance = computePinchDistance( event );
				// 此处防呆处理，如果双触点的距离小于10，则不认为是双触
				if( pinchPrevDistance > 10 ){
					// 计算双触点中点
					computeMidpoint( midPoint, event );
					touchState = TOUCH_PINCH;
				}
				// 记录双手指触控信息
				pointerCoords = new float[4];
				pointerCoords[0] = event.getX( 0 );
				pointerCoords[1] = event.getX( 1 );
				pointerCoords[2] = event.getY( 0 );
				pointerCoords[3] = event.getY( 1 );
				// 计算当前的旋转角度，并存放到rotatePrevAngle（以备后续运动计算之用；
				rotatePrevAngle = computeRotationAngle( event );
				break;
			}
		}
		// Every event, whether handled above or not, is also fed to the detector, and the
		// detector's result is returned.
		return gestureDetector.onTouchEvent( event );
	}

	// 空的回收接口
	@Override
	public void finalize(){
        
    }
	

	// 以下方法用于按名称查询资源ID；
	
	public static int getStringResId( Context context, String strName ){
		// These helpers look a resource up by name and type in this app's package. getIdentifier
		// returns 0 when no such resource exists.
		return context.getResources().getIdentifier( strName, "string", context.getPackageName() );
	}

	public static int getIdResId( Context context, String strName ){
		return context.getResources().getIdentifier( strName, "id", context.getPackageName() );
	}

	public static int getDrawableResId( Context context, String strName ){
		return context.getResources().getIdentifier( strName, "drawable", context.getPackageName() );
	}

	public static int getLayoutResId( Context context, String strName ){
		return context.getResources().getIdentifier( strName, "layout", context.getPackageName() );
	}
	
	public static int getRawResId( Context context, String strName ){
		return context.getResources().getIdentifier( strName, "raw", context.getPackageName() );
	}

	// 计算双触点的间距：
	public final float computePinchDistance( MotionEvent event ){
		// Straight-line distance in pixels between pointers 0 and 1, so the event needs two
		// pointers. For example, (0,0) and (30,40) give 50.
		float dx = event.getX( 0 ) - event.getX( 1 );
		float dy = event.getY( 0 ) - event.getY( 1 );
		return (float) Math.sqrt( dx * dx + dy * dy );
	}

	// 计算双触点的中点
	public final void computeMidpoint( PointF point, MotionEvent event ){
		// Writes into the passed point instead of allocating a new one.
		float x = (event.getX( 0 ) + event.getX( 1 )) / 2;
		float y = (event.getY( 0 ) + event.getY( 1 )) / 2;
		point.set( x, y );
	}

	// 计算前两个触点连线的旋转角度
	public final float computeRotationAngle( MotionEvent event ){
		float dx = event.getX( 0 ) - event.getX( 1 );
		float dy = event.getY( 0 ) - event.getY( 1 );
		// atan2 gives an angle in (-180, 180] degrees once converted. For example, dx 10 and dy 10
		// give 45.
		float radians = (float) Math.atan2( dy, dx );
		return (float) Math.toDegrees( radians );
	}

	// 类：图层管理列表构造
	public class ListViewAdapter extends BaseAdapter{
		public LayoutInflater mInflater;

		public ListViewAdapter( Context context ){
			this.mInflater = LayoutInflater.from( context );
		}

		@Override
		public int getCount(){
			// Reads the activity's listViewData field, so the count follows the list that
			// initLayerState last set.
			return listViewData.size();
		}

		@Override
		public Object getItem( int position ){
			return listViewData.get( position );
		}

		@Override
		public View getView( final int position, View convertView, ViewGroup parent ){
			// Rows are recycled, so both the label and the icon are rebound from the map for this
			// position every time.
			if( convertView == null ){
				convertView = mInflater.inflate( R.layout.toolbar_layers_item, null );
			}
			( (TextView) convertView.findViewById( R.id.layerNameLbl ) ).setText( (String) listViewData.get( position ).get( "layerName" ) );
			ImageView iv_state = (ImageView) convertView.findViewById( R.id.layerState );

			// 图层状态（1：开，0：关）
			String layerState = (String) listViewData.get( position ).get( "layerState" );
			// Only "1" shows as on; any other value shows as off.
			if( layerState.equals( "1" ) ){
				iv_state.setSelected( true );
			}else{
				iv_state.setSelected( false );
			}
			return convertView;
		}

		@Override
		public long getItemId( int position ){
			return position;
		}
	}

	// 读取图层列表数据
	public final List<Map<String, Object>> readListViewData(){

		// 更新Listview数据
		List<Map<String, Object>> listViewData = new ArrayList<>();
		// viewGetLayer is called repeatedly. Each call returns one layer as "name#state" until it
		// returns an empty string, and a null first result yields an empty list. For example,
		// "Walls#1" gives name "Walls" and state "1". This local list shadows the field;
		// initLayerState assigns the result to the field.
		String s = TeighaDWGJni.viewGetLayer();
		if( s == null ) return listViewData;
		while( s.length() > 0 ){
			String[] ls = s.split( "#" );
			String layerName = ls[0];
			String layerState = ls[1];
			Map<String, Object> map = new HashMap<>();
			map.put( "layerName", layerName );
			map.put( "layerState", layerState );
			listViewData.add( map );
			s = TeighaDWGJni.viewGetLayer();
		}
		return listViewData;
	}
}
