/*
 * Shows the group-stage matches in eight tabs labelled A to H, each a ListView. onCreate loads a
 * banner ad, obtains every match from a FachadaWeb and lets a ManejadorPartidos pick the matches
 * of groups 1 to 8, one list per group. Each list is wrapped in a ListPartidosAdapter and bound to
 * its ListView, then the TabHost is set up with one tab per ListView and styled. Knockout matches,
 * stored with group 0, match none of these filters and are not shown here. onStart and onStop
 * bracket the visible span for analytics.
 */
package calsaria.resultadosmundial;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import calsaria.resultadosmundial.data.FachadaWeb;
import calsaria.resultadosmundial.data.ManejadorPartidos;
import calsaria.resultadosmundial.data.Partido;
import calsaria.resultadosmundial.interfaz.ListPartidosAdapter;

import java.util.ArrayList;

public class Grupos extends Activity {

	/**
	 * Created with each instance before onCreate, so this screen obtains its own copy of the match
	 * data.
	 */
	FachadaWeb fachadaWeb = new FachadaWeb("http://results.example");
	/**
	 * Full match list kept after onCreate; the eight group lists are subsets taken from it through
	 * mp.
	 */
	ArrayList<Partido> partidosTotales;
	TabHost tabs;
	ManejadorPartidos mp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grupos);

		// Same banner setup as the knockout screen: the registered test device receives test ads
		// instead of live ones.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest.Builder builder = new AdRequest.Builder();
		builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
		AdRequest adRequest = builder.build();
		adView.loadAd(adRequest);
		
		
		// Obtenemos todos los datos
		partidosTotales = fachadaWeb.getPartidos();
		mp = new ManejadorPartidos (partidosTotales);
		// Group numbers map to letters in order, 1 to tab A through 8 to tab H; the tab labels
		// below rely on this order, so changing a number means changing its tab too.
		ArrayList<Partido> partidosGrupoA = mp.getPartidosPorGrupo(1);
		ArrayList<Partido> partidosGrupoB = mp.getPartidosPorGrupo(2);
		ArrayList<Partido> partidosGrupoC = mp.getPartidosPorGrupo(3);
		ArrayList<Partido> partidosGrupoD = mp.getPartidosPorGrupo(4);
		ArrayList<Partido> partidosGrupoE = mp.getPartidosPorGrupo(5);
		ArrayList<Partido> partidosGrupoF = mp.getPartidosPorGrupo(6);
		ArrayList<Partido> partidosGrupoG = mp.getPartidosPorGrupo(7);
		ArrayList<Partido> partidosGrupoH = mp.getPartidosPorGrupo(8);
		
		// Each ListView id here must be the same one passed to setContent for that group below, or
		// a tab would show another group's list.
		ListView listaPartidosGrupoA = (ListView) findViewById(R.id.listViewGrupoA);
		ListPartidosAdapter listAdapterGrupoA = new ListPartidosAdapter(partidosGrupoA,this);
        listaPartidosGrupoA.setAdapter(listAdapterGrupoA);
        
        ListView listaPartidosGrupoB = (ListView) findViewById(R.id.listViewGrupoB);
		ListPartidosAdapter listAdapterGrupoB = new ListPartidosAdapter(partidosGrupoB,this);
        listaPartidosGrupoB.setAdapter(listAdapterGrupoB);
        
        ListView listaPartidosGrupoC = (ListView) findViewById(R.id.listViewGrupoC);
		ListPartidosAdapter listAdapterGrupoC = new ListPartidosAdapter(partidosGrupoC,this);
        listaPartidosGrupoC.setAdapter(listAdapterGrupoC);
        
        ListView listaPartidosGrupoD = (ListView) findViewById(R.id.listViewGrupoD);
		ListPartidosAdapter listAdapterGrupoD = new ListPartidosAdapter(partidosGrupoD,this);
        listaPartidosGrupoD.setAdapter(listAdapterGrupoD);
        
        ListView listaPartidosGrupoE = (ListView) findViewById(R.id.listViewGrupoE);
		ListPartidosAdapter listAdapterGrupoE = new ListPartidosAdapter(partidosGrupoE,this);
        listaPartidosGrupoE.setAdapter(listAdapterGrupoE);
        
        ListView listaPartidosGrupoF = (ListView) findViewById(R.id.listViewGrupoF);
		ListPartidosAdapter listAdapterGrupoF = new ListPartidosAdapter(partidosGrupoF,this);
        listaPartidosGrupoF.setAdapter(listAdapterGrupoF);
        
        ListView listaPartidosGrupoG = (ListView) findViewById(R.id.listViewGrupoG);
		ListPartidosAdapter listAdapterGrupoG = new ListPartidosAdapter(partidosGrupoG,this);
        listaPartidosGrupoG.setAdapter(listAdapterGrupoG);
        
        ListView listaPartidosGrupoH = (ListView) findViewById(R.id.listViewGrupoH);
		ListPartidosAdapter listAdapterGrupoH = new ListPartidosAdapter(partidosGrupoH,this);
        listaPartidosGrupoH.setAdapter(listAdapterGrupoH);
        
        
        tabs=(TabHost) findViewById(android.R.id.tabhost);
        // setup must run before addTab because this TabHost comes from findViewById, not from a
        // TabActivity.
        tabs.setup();

        // Declaramos las 8 pestanas
        TabHost.TabSpec pestana = tabs.newTabSpec("pestanaGrupoA");
        // The tab shows the ListView already in the layout with this id, keeping the adapter bound
        // above.
        pestana.setContent(R.id.listViewGrupoA);
        // Indicators are literal letters here, unlike the resource strings on the knockout screen.
        pestana.setIndicator("A");
        tabs.addTab(pestana);
        
        pestana = tabs.newTabSpec("pestanaGrupoB");
        pestana.setContent(R.id.listViewGrupoB);
        pestana.setIndicator("B");
        tabs.addTab(pestana);
        
        pestana = tabs.newTabSpec("pestanaGrupoC");
        pestana.setContent(R.id.listViewGrupoC);
        pestana.setIndicator("C");
        tabs.addTab(pestana);
        
        pestana = tabs.newTabSpec("pestanaGrupoD");
        pestana.setContent(R.id.listViewGrupoD);
        pestana.setIndicator("D");
        tabs.addTab(pestana);
        
        pestana = tabs.newTabSpec("pestanaGrupoE");
        pestana.setContent(R.id.listViewGrupoE);
        pestana.setIndicator("E");
        tabs.addTab(pestana);
        
        pestana = tabs.newTabSpec("pestanaGrupoF");
        pestana.setContent(R.id.listViewGrupoF);
        pestana.setIndicator("F");
        tabs.addTab(pestana);
        
        pestana = tabs.newTabSpec("pestanaGrupoG");
        pestana.setContent(R.id.listViewGrupoG);
        pestana.setIndicator("G");
        tabs.addTab(pestana);
        
        pestana = tabs.newTabSpec("pestanaGrupoH");
        pestana.setContent(R.id.listViewGrupoH);
        pestana.setIndicator("H");
        tabs.addTab(pestana);

        // seleccionamos la primera pestana por defecto
        tabs.setCurrentTab(0);
        // Runs only after all eight addTab calls, since it styles the indicator views present at
        // that moment.
        initTabsAppearance(tabs);
	}
	
	/**
	 * Applies the same styling as the knockout screen: the shared background drawable on every
	 * indicator and a horizontally centred title, which must be a TextView with
	 * android.R.id.title.
	 */
	private void initTabsAppearance(TabHost tabhost){
				
		 // getChildCount is read on every pass; with eight tabs added the loop runs eight times.
		 for(int i=0;i<tabhost.getTabWidget().getChildCount();i++)
	        {
	            tabhost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.tabwidget_grupos);
	            TextView tv = (TextView) tabhost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
	            tv.setGravity(Gravity.CENTER_HORIZONTAL);
	        }
	
	}
	
	@Override
	   public void onStart()
	   {
	      super.onStart();
	      // Opens the analytics span that activityStop in onStop closes.
	      EasyTracker.getInstance().activityStart(this);
	   }

	   @Override
	   public void onStop()
	   {
	      super.onStop();
	      EasyTracker.getInstance().activityStop(this);
	   }
}
